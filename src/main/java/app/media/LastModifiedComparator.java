/*
 * Compares File objects by modification time, casting the raw Object arguments to File, for use in
 * sorting.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

// Orders files newest first.
public final class LastModifiedComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // A positive difference returns -1. For example, times 200 and 100 give -1, so the 200
        // file sorts first.
        if (file.lastModified() - file2.lastModified() <= 0) {
            if (file.lastModified() - file2.lastModified() == 0) {
                return 0;
            }
            return 1;
        }
        return -1;
    }
}
