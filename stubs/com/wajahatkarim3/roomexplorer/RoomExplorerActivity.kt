// Stand-in for the Room explorer (com.wajahatkarim3:roomexplorer), which the registry does not serve: a
// screen listing each table of the database named by the "dbName" extra with its row count.
package com.wajahatkarim3.roomexplorer

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class RoomExplorerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dbName = intent.getStringExtra("dbName")
        val path = dbName?.let { getDatabasePath(it) }
        val rows = ArrayList<String>()
        if (path != null && path.exists()) {
            SQLiteDatabase.openDatabase(path.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' ORDER BY name", null).use { c ->
                    while (c.moveToNext()) {
                        val table = c.getString(0)
                        val count = db.rawQuery("SELECT COUNT(*) FROM \"" + table.replace("\"", "\"\"") + "\"", null)
                            .use { n -> if (n.moveToFirst()) n.getLong(0) else 0L }
                        rows.add("$table ($count)")
                    }
                }
            }
        }
        title = dbName ?: ""
        setContentView(ListView(this).apply { adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, rows) })
    }
}
