// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: deletes report files.
package reports;

import java.io.File;
import java.util.List;

public class ReportFiles {
    public static void deleteAll(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
