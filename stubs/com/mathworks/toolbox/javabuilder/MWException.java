// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * An error of the runtime or of a call to a component's function.
 */
public class MWException extends Exception
{
    /**
     * @param message Description of the error
     */
    public MWException(String message)
    {
        super(message);
    }
}
