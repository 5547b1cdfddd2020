/*
 * A plain mutable pairing of a File with a name, with no behaviour of its own.
 */
package unnamed;

import java.io.File;

public class FileEntry {

    public File file;
    public String name;
}
