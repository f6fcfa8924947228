// Stand-in for material-dialogs' DialogAction (that library is not served with its dependencies).
package dialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
