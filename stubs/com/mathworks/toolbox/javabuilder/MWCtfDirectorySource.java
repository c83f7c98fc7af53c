// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * A CTF source that finds the archive as a file in a directory.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fDirectory;

    /**
     * @param directory Path of the directory holding the archive
     */
    public MWCtfDirectorySource(String directory)
    {
        fDirectory = new File(directory);
    }

    /** {@inheritDoc} */
    public boolean holds(String archiveName)
    {
        return new File(fDirectory, archiveName).isFile();
    }
}
