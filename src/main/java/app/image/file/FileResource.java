/*
 * Resource holder for a File, passing the file unchanged to the P5.b_2 constructor.
 */
package app.image.file;

import java.io.File;

public class FileResource extends P5.b_2<File> {
    public FileResource(File file) {
        super(file);
    }
}
