package model;

/**
 * A status video of the legacy status saver.
 */
public class DownloadItem extends FileItem {
}
