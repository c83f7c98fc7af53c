// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component's class: an instance calls the component's functions through its runtime.
 * @param <T> The component's class
 */
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime of this instance. */
    protected final MWMCR fMCR;

    /**
     * @param mcr The runtime of this instance
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** {@inheritDoc} */
    public void dispose()
    {
        fMCR.dispose();
    }
}
