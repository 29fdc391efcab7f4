/*
 * Read-only view that exposes a file record's name, token and type; the service builds it only
 * from non-null records.
 */
package app.backup;

class FileInfoView {

    private CategoryRealmProxy category;

    FileInfoView(CategoryRealmProxy fileInfo) {
        this.category = fileInfo;
    }

    public String getName() {
        return this.category.name;
    }

    public String getToken() {
        return this.category.token;
    }

    public String getType() {
        return this.category.type;
    }
}
