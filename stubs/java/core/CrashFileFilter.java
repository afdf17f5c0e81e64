// Plain stand-in (its library is not served) for a name androidx/work/impl/model/ModeCallable.java uses in its
// crash-report modes: picks crash files (names ending in ".crash").
package core;

import java.io.File;
import java.io.FilenameFilter;

public class CrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".crash");
    }
}
