/*
 * Plain record for one gallery entry whose fields, size and duration included, are strings set
 * through setters or directly. Adapters show them as-is, so any formatting must happen before the
 * values are stored.
 */
package gallery;

public class GalleryItem {

    public String name ;
    public String size ;
    public String path ;
    public String folder ;
    public String duration ;
    public String thumbnailPath ;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
