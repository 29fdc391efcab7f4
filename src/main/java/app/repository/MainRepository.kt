package app.repository

import com.bridabex.goops.database.interfaces.MainDao

/**
 * The app database's main DAO, kept by SubWayApplication beside the narrower repositories.
 */
class MainRepository(private val dao: MainDao?)
