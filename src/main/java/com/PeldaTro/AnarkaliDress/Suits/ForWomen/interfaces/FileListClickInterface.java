/*
 * Callback that hands back an int position together with a File.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.interfaces;

import java.io.File;

public interface FileListClickInterface {
    void getPosition(int position, File path);

}
