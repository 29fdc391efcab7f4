package app.backup;

import java.util.Date;

/**
 * A file record of the cloud file service (CloudFileRepository.parseFileInfo): its key, name,
 * type, token, file name and creation and update times.
 */
class CategoryRealmProxy {
    final String key;
    final String name;
    final String type;
    final String token;
    final String fileName;
    final Date created;
    final Date updated;

    CategoryRealmProxy(String key, String name, String type, String token, String fileName, Date created, Date updated) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.token = token;
        this.fileName = fileName;
        this.created = created;
        this.updated = updated;
    }
}
