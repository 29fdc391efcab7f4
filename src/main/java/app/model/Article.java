package app.model;

import io.realm.RealmObject;

/**
 * Stored Article rows, which Store2.queryArticles lists unfiltered.
 */
public class Article extends RealmObject {
}
