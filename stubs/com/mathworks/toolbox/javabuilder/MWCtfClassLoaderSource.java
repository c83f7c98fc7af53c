// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * A CTF source that finds the archive as a resource beside a class.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /**
     * @param sourceClass Class in whose package the archive lies
     */
    public MWCtfClassLoaderSource(Class<?> sourceClass)
    {
        fClass = sourceClass;
    }

    /** {@inheritDoc} */
    public boolean holds(String archiveName)
    {
        return fClass.getResource(archiveName) != null;
    }
}
