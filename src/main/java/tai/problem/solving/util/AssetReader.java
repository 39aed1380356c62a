/*
 * Reads a whole file from assets into one string through App's AssetManager.
 */
package tai.problem.solving.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.problem.solving.App;

public class AssetReader {

    //读取assets下的文件，返回String
    public static String readAssetFile(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = App.getInstance().getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks, so a file holding "a\nb" comes back as "ab".
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            // On a missing file or a read error, the text read so far is returned, which may be
            // empty.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
