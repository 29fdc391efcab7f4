/*
 * Either a loaded payload or an error; both may be null.
 */
package app.backup;

class FileDataResult {
    public FileDataPayload file;
    public Object error;

    FileDataResult(FileDataPayload file, Object error) {
        this.file = file;
        this.error = error;
    }
}
