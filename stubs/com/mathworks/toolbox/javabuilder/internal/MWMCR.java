// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
// In place of the compiled MATLAB function, which cannot run here, a call prints one line naming
// the function and its inputs.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A runtime running one component's functions.
 */
public class MWMCR
{
    private volatile boolean fDisposed;

    private MWMCR()
    {
    }

    /**
     * Creates a runtime for a component whose CTF archive is found through the options.
     * @param options Options holding the CTF source
     * @param componentClass Class of the component
     * @param name Name of the component, and of its archive before ".ctf"
     * @param id Identifier of the component
     * @param version Runtime version the component was built for
     * @return The new runtime
     * @throws MWException The archive is not found
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String name, String id, int[] version) throws MWException
    {
        String archive = name + ".ctf";
        if (!options.getCtfSource().holds(archive)) {
            throw new MWException("CTF archive " + archive + " of component " + id + " not found");
        }
        return new MWMCR();
    }

    /**
     * @param rhs Inputs given as varargs
     * @param signature Signature of the function
     * @return The inputs as the list that invoke takes
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls a function of the component.
     * @param lhs Outputs asked for
     * @param rhs Inputs
     * @param signature Signature of the function
     * @throws MWException The runtime was disposed, or the numbers of inputs or outputs do not fit
     */
    public void invoke(List<?> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed");
        }
        if (!signature.fHasVarargin && rhs.size() > signature.fMaxInputs) {
            throw new MWException("Too many inputs to " + signature.fName);
        }
        if (!signature.fHasVarargout && lhs.size() > signature.fMaxOutputs) {
            throw new MWException("Too many outputs from " + signature.fName);
        }
        List<String> inputs = new ArrayList<String>();
        for (Object input : rhs) {
            inputs.add(String.valueOf(input));
        }
        System.out.println(signature.fName + "(" + String.join(", ", inputs) + ")");
    }

    /**
     * Calls a function with command-line strings as its inputs.
     * @param signature Signature of the function
     * @param args The command-line strings
     * @throws MWException As invoke does
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /**
     * Releases the runtime, so that later calls fail.
     */
    public void dispose()
    {
        fDisposed = true;
    }
}
