package tai.problem.solving.util;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tai.problem.solving.App;

public class DatabaseHelper {

    /**
     * The first call copies assets/shuxue.db into the app's databases directory and then opens it.
     * Later calls open the existing file. Returns null if the copy throws, and leaves no file.
     */
    public SQLiteDatabase openDatabase() {
        String pathStr = App.getInstance().getDatabasePath("shuxue.db").getParent();
        String fileName = pathStr + "/" + "shuxue.db";
        File file = new File(fileName);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File pathStrFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathStrFile);
            // mkdir also returns false when the directory already exists. The copy is tried either
            // way.
            boolean isSuccess = pathStrFile.mkdir();
            if (isSuccess) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            try (InputStream stream = App.getInstance().getAssets().open("shuxue.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", stream + "");
                byte[] buffer = new byte[1024];
                int count;
                // read returns -1 at end of stream, which ends the loop.
                while ((count = stream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();

            } catch (IOException e) {
                e.printStackTrace();
                // A partly copied file is removed, so the next call copies again.
                file.delete();
                return null;
            }

            // 复制完成后重新打开
            return openDatabase();

        }
    }
}
