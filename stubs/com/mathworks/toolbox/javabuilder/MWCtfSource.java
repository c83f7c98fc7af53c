// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * Where the runtime finds a component's CTF archive.
 */
public interface MWCtfSource
{
    /**
     * @param archiveName File name of the archive
     * @return Whether this source holds the archive
     */
    boolean holds(String archiveName);
}
