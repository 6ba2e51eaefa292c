/*
 * Decodes a File into a resource that wraps that same File. a and b forward to decodeFile and
 * canDecodeFile, which accept every file and never read the width, height or options.
 */
package app.image.file;

import H5.h_2;
import H5.j_2;

import J5.v_2;

import java.io.File;

public class FileDecoder implements j_2<File, File> {
    @Override
    public v_2<File> a(File source, int width, int height, h_2 options) {
        return decodeFile(source, width, height, options);
    }

    @Override
    public boolean b(File source, h_2 options) {
        return canDecodeFile(source, options);
    }

    public v_2<File> decodeFile(File file, int width, int height, h_2 options) {
        return new FileResource(file);
    }

    public boolean canDecodeFile(File file, h_2 options) {
        return true;
    }
}
