/*
 * Pairs the bytes of one file with the name sent for it in an upload.
 */
package app.upload;

/** One file to upload: its bytes and its file name. */
public final class UploadFile {
    public final byte[] bytes;
    public final String name;

    public UploadFile(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }
}
