package app.fentetra;

import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;

import com.wajahatkarim3.roomexplorer.RoomExplorerActivity;

/**
 * Convenience launcher class for FenteTra
 */
public class FenteTraLauncher {

    /**
     * Launches FenteTra
     * @param context Android Context
     * @param classDB RoomDatabase class object
     * @param dbName database name
     */
    public static void launch(Context context, Class<? extends RoomDatabase> classDB, String dbName) {
        // Opens RoomExplorerActivity with the database name and class passed as extras.
        Intent intent = new Intent(context, RoomExplorerActivity.class);

        // Put extras
        intent.putExtra("dbName", dbName);
        // Class implements Serializable, so this uses the Serializable overload of putExtra.
        intent.putExtra("dbClassName", classDB);

        // Start RoomExplorerActivity
        context.startActivity(intent);
    }
}
