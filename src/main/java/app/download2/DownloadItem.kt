/*
 * Describes one download; equals and hashCode compare only the URL, so items that differ just in
 * id or urlName are equal.
 */
package app.download2

class DownloadItem(private val id: String, private val url: String, private val urlName: String) {

    fun getUrl() = url

    fun getUrlName() = urlName

    override fun equals(other: Any?): Boolean = if (other is DownloadItem) other.url == url else false

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "DownloadItem(id=$id, url=$url, urlName=$urlName)"

}
