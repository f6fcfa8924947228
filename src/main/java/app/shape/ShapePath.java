/*
 * Records a shape outline in two lists: path operations that replay onto an android Path, and draw
 * operations that paint its shadow with Material's ShadowRenderer. lineTo and addArc append to
 * both lists and move the current point. Before each shadow segment, addRotation inserts a
 * corner-shadow arc when the shadow angle turns between segments, tracking currentAngle as it
 * goes. reset clears both lists and starts again at a point with a given angle, and resetTo uses
 * 270. createDrawOperation turns the shadow to endAngle and then snapshots the draw list and
 * matrix into one composite operation.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.shadow.ShadowRenderer;

public class ShapePath {
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;
    /**
     * Reported by isClosed; reset sets it back to false.
     */
    public boolean closed;
    /**
     * Shadow operations in drawing order, including the corner arcs added by addRotation.
     */
    public final List<DrawOperation> drawOperations;
    /**
     * Geometry replayed onto a Path by applyToPath, in insertion order.
     */
    public final List<PathOperation> pathOperations;
    /**
     * Shadow direction in degrees at the current end of the shape; it is 270 after resetTo.
     */
    @Deprecated
    public float currentAngle;
    /**
     * The angle the shadow is turned to by createDrawOperation, stored as (angle + sweep) % 360.
     */
    @Deprecated
    public float endAngle;

    /**
     * An arc inside the oval bounded by left, top, right and bottom, starting at startAngle and
     * sweeping sweepAngle degrees as Path.arcTo does.
     */
    public static class ArcPathOperation extends PathOperation {
        /**
         * One RectF shared by every instance and overwritten on each applyTo; its value matters
         * only during that call.
         */
        public static final RectF rect = new RectF();
        @Deprecated
        public float bottom;
        @Deprecated
        public float left;
        @Deprecated
        public float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public float top;

        public ArcPathOperation(float leftC, float topC, float rightC, float bottomC) {
            this.setLeft(leftC);
            this.setTop(topC);
            this.setRight(rightC);
            this.setBottom(bottomC);
        }

        public final float getBottom() {
            return this.bottom;
        }

        public final float getLeft() {
            return this.left;
        }

        public final float getRight() {
            return this.right;
        }

        public final float getSweepAngle() {
            return this.sweepAngle;
        }

        public final float getTop() {
            return this.top;
        }

        public final void setBottom(float bottom) {
            this.bottom = bottom;
        }

        public final void setLeft(float left) {
            this.left = left;
        }

        public final void setRight(float right) {
            this.right = right;
        }

        public final void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        public final void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }

        public final void setTop(float top) {
            this.top = top;
        }

        public final float getStartAngle() {
            return this.startAngle;
        }

        @Override
        public void applyTo(Matrix matrix, Path path) {
            // The operation's own matrix field is used as scratch space for the inverse of the
            // given matrix. That inverse moves the path back into local space, the arc is added
            // there, and the path is then transformed forward again.
            Matrix currentMatrix = this.matrix;
            matrix.invert(currentMatrix);
            path.transform(currentMatrix);
            RectF rectF = rect;
            rectF.set(
                    this.getLeft(),
                    this.getTop(),
                    this.getRight(),
                    this.getBottom()
            );
            // forceMoveTo is false, so the arc joins the path's last point with a line instead of
            // starting a new contour.
            path.arcTo(
                    rectF,
                    this.getStartAngle(),
                    this.getSweepAngle(),
                    false
            );
            path.transform(matrix);
        }
    }

    /**
     * A straight line to (endX, endY), using the same inverse-then-forward transform as the arc.
     */
    public static class LinePathOperation extends PathOperation {
        public float endX;
        public float endY;

        public LinePathOperation() {
        }

        @Override
        public void applyTo(Matrix matrix, Path path) {
            Matrix currentMatrix = this.matrix;
            matrix.invert(currentMatrix);
            path.transform(currentMatrix);
            path.lineTo(this.endX, this.endY);
            path.transform(matrix);
        }
    }

    /**
     * Draws the corner shadow for an arc using the arc's oval bounds and angles.
     */
    public static class ArcDrawOperation extends DrawOperation {
        public final ArcPathOperation arc;

        public ArcDrawOperation(ArcPathOperation arcPathOperation) {
            this.arc = arcPathOperation;
        }

        @Override
        public void draw(Matrix matrix, ShadowRenderer shadowRenderer, int elevation, Canvas canvas) {
            float startAngle = this.arc.getStartAngle();
            float sweepAngle = this.arc.getSweepAngle();
            RectF rectF = new RectF(
                    this.arc.getLeft(),
                    this.arc.getTop(),
                    this.arc.getRight(),
                    this.arc.getBottom()
            );
            shadowRenderer.drawCornerShadow(canvas, matrix, rectF, elevation, startAngle, sweepAngle);
        }
    }

    /**
     * Draws the edge shadow for a line from (startX, startY), the current point when lineTo ran,
     * to the line's end.
     */
    public static class LineDrawOperation extends DrawOperation {
        public final LinePathOperation line;
        public final float startX;
        public final float startY;

        public LineDrawOperation(LinePathOperation linePathOperation, float startX, float startY) {
            this.line = linePathOperation;
            this.startX = startX;
            this.startY = startY;
        }

        /**
         * Gives atan of the slope in degrees, in the range -90 to 90. From (0,0) to (10,10) gives
         * 45, and so does (0,0) to (-10,-10), because the quadrant is dropped. A vertical line
         * gives ±90 through an infinite slope.
         */
        public float getAngle() {
            return (float) Math.toDegrees(
                    Math.atan(
                            (this.line.endY - this.startY)
                            / (this.line.endX - this.startX)
                    )
            );
        }

        @Override
        public void draw(Matrix matrix, ShadowRenderer shadowRenderer, int elevation, Canvas canvas) {
            float dy = this.line.endY - this.startY;
            float dx = this.line.endX - this.startX;
            // For dx 3 and dy 4 the length is 5; the shadow rect is a zero-height strip of that
            // length along local x.
            float length = (float) Math.hypot(dy, dx);
            RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
            // A copy of the given matrix is moved to the start point and rotated to the line's
            // angle, so the strip is laid along the line and the caller's matrix is left
            // unchanged.
            Matrix edgeMatrix = new Matrix(matrix);
            edgeMatrix.preTranslate(this.startX, this.startY);
            edgeMatrix.preRotate(getAngle());
            shadowRenderer.drawEdgeShadow(canvas, edgeMatrix, rectF, elevation);
        }
    }

    /**
     * Base for shadow operations; draw receives the transform, renderer, elevation and canvas.
     */
    public static abstract class DrawOperation {
        public static final Matrix IDENTITY_MATRIX = new Matrix();

        public DrawOperation() {
        }

        public abstract void draw(Matrix matrix, ShadowRenderer shadowRenderer, int elevation, Canvas canvas);

        /**
         * Draws with the shared identity matrix, so no extra transform is applied.
         */
        public final void drawIdentity(ShadowRenderer shadowRenderer, int elevation, Canvas canvas) {
            this.draw(IDENTITY_MATRIX, shadowRenderer, elevation, canvas);
        }
    }

    /**
     * Each instance has its own matrix, which applyTo uses as scratch space for the inverse.
     */
    public static abstract class PathOperation {
        public final Matrix matrix = new Matrix();

        public PathOperation() {
        }

        public abstract void applyTo(Matrix matrix, Path path);
    }

    /**
     * Both lists must exist before resetTo clears them; the shape starts at the origin.
     */
    public ShapePath() {
        this.pathOperations = new ArrayList<PathOperation>();
        this.drawOperations = new ArrayList<DrawOperation>();
        this.resetTo(0.0f, 0.0f);
    }

    // Bridges the current shadow angle to the given one with an arc, unless the turn exceeds 180 degrees.
    public final void addRotation(float angle) {
        float current = this.getCurrentAngle();
        if (current == angle) {
            return;
        }
        // The turn is normalised to 0–360. From 270 to 0: (0 - 270 + 360) % 360 = 90, so an arc is
        // added. From 0 to 270 the turn is 270, so it returns without an arc and leaves
        // currentAngle unchanged.
        float sweep = (angle - current + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        // A zero-size oval at the current point centres the corner shadow there. It goes only into
        // the draw list, not into the path.
        ArcPathOperation arcPathOperation = new ArcPathOperation(
                this.getCurrentX(),
                this.getCurrentY(),
                this.getCurrentX(),
                this.getCurrentY()
        );
        arcPathOperation.setStartAngle(this.getCurrentAngle());
        arcPathOperation.setSweepAngle(sweep);
        this.drawOperations.add(new ArcDrawOperation(arcPathOperation));
        this.setCurrentAngle(angle);
    }

    /**
     * The shadow is turned to the segment's start angle before the segment is appended, and its
     * end angle is recorded so the next segment's rotation starts from it.
     */
    public final void addDrawOperation(DrawOperation drawOperation, float startShadowAngle, float endShadowAngle) {
        this.addRotation(startShadowAngle);
        this.drawOperations.add(drawOperation);
        this.setCurrentAngle(endShadowAngle);
    }

    public final float getCurrentAngle() {
        return this.currentAngle;
    }

    public final float getEndAngle() {
        return this.endAngle;
    }

    public final void setCurrentAngle(float angle) {
        this.currentAngle = angle;
    }

    public final void setEndAngle(float angle) {
        this.endAngle = angle;
    }

    public final void setCurrentX(float x) {
        this.currentX = x;
    }

    public final void setCurrentY(float y) {
        this.currentY = y;
    }

    public final void setStartX(float x) {
        this.startX = x;
    }

    public final void setStartY(float y) {
        this.startY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcPathOperation arcPathOperation = new ArcPathOperation(left, top, right, bottom);
        arcPathOperation.setStartAngle(startAngle);
        arcPathOperation.setSweepAngle(sweepAngle);
        this.pathOperations.add(arcPathOperation);
        ArcDrawOperation arcDrawOperation = new ArcDrawOperation(arcPathOperation);
        // Example: startAngle 180 with sweep 90 ends at 270.
        float arcEnd = startAngle + sweepAngle;
        // A negative sweep turns the shadow angles around by 180 degrees.
        boolean reversed = sweepAngle < 0.0f;
        // Example: start 90 with sweep -90 gives a shadow start of 270 and a shadow end of (180 +
        // 0) % 360 = 180.
        float shadowStart = reversed ? (startAngle + 180.0f) % 360.0f : startAngle;
        float shadowEnd = reversed ? (180.0f + arcEnd) % 360.0f : arcEnd;
        this.addDrawOperation(arcDrawOperation, shadowStart, shadowEnd);
        // Moves the current point to arcEnd on the ellipse. With bounds 0,0,20,20 and arcEnd 270,
        // x = 10 + 10·cos ≈ 10 and y = 10 + 10·(-1) = 0.
        this.setCurrentX((left + right) * 0.5f + (right - left) / 2.0f * (float) Math.cos(Math.toRadians(arcEnd)));
        this.setCurrentY((top + bottom) * 0.5f + (bottom - top) / 2.0f * (float) Math.sin(Math.toRadians(arcEnd)));
    }

    /**
     * Order matters, because each operation extends the path's current contour from its last
     * point.
     */
    public void applyToPath(Matrix matrix, Path path) {
        int size = this.pathOperations.size();
        for (int i = 0; i < size; ++i) {
            this.pathOperations.get(i).applyTo(matrix, path);
        }
    }

    public boolean isClosed() {
        return this.closed;
    }

    /**
     * addRotation runs first and changes this shape's draw list and currentAngle. The matrix and
     * list are then copied, so later edits don't reach the returned operation. That operation
     * draws with the captured matrix, not its own matrix argument.
     */
    public DrawOperation createDrawOperation(final Matrix matrix) {
        this.addRotation(this.getEndAngle());
        final Matrix matrixCopy = new Matrix(matrix);
        final ArrayList<DrawOperation> operations = new ArrayList<DrawOperation>(this.drawOperations);
        return new DrawOperation() {

            @Override
            public void draw(Matrix out, ShadowRenderer shadowRenderer, int elevation, Canvas canvas) {
                for (DrawOperation drawOperation : operations) {
                    drawOperation.draw(matrixCopy, shadowRenderer, elevation, canvas);
                }
            }
        };
    }

    public float getCurrentX() {
        return this.currentX;
    }

    public float getCurrentY() {
        return this.currentY;
    }

    public float getStartX() {
        return this.startX;
    }

    public float getStartY() {
        return this.startY;
    }

    /**
     * Adds the line to both lists. The shadow angle is the line's angle plus 270 at both ends, so
     * a line going right (angle 0) gets 270. The draw operation captures the old point before the
     * current point moves to (x, y).
     */
    public void lineTo(float x, float y) {
        LinePathOperation linePathOperation = new LinePathOperation();
        linePathOperation.endX = x;
        linePathOperation.endY = y;
        this.pathOperations.add(linePathOperation);
        LineDrawOperation lineDrawOperation = new LineDrawOperation(linePathOperation, this.getCurrentX(), this.getCurrentY());
        this.addDrawOperation(lineDrawOperation, lineDrawOperation.getAngle() + 270.0f, lineDrawOperation.getAngle() + 270.0f);
        this.setCurrentX(x);
        this.setCurrentY(y);
    }

    public void resetTo(float x, float y) {
        this.reset(x, y, 270.0f, 0.0f);
    }

    /**
     * Both lists are cleared and the start and current points are set to (x, y). endAngle is
     * normalised: angle 270 with sweep 180 gives 90, and resetTo's sweep of 0 leaves it at 270.
     */
    public void reset(float x, float y, float angle, float sweep) {
        this.setStartX(x);
        this.setStartY(y);
        this.setCurrentX(x);
        this.setCurrentY(y);
        this.setCurrentAngle(angle);
        this.setEndAngle((angle + sweep) % 360.0f);
        this.pathOperations.clear();
        this.drawOperations.clear();
        this.closed = false;
    }
}
