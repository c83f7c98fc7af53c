// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * An object holding resources that are released by dispose.
 */
public interface Disposable
{
    /**
     * Releases the resources of this object.
     */
    void dispose();
}
