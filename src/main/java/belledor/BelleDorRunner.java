package belledor;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The BelleDorRunner class provides a Java interface to the belledor MATLAB
 * component.
 */
public class BelleDorRunner extends MWComponentInstance<BelleDorRunner>
{
    /**
     * Tracks all instances of this class so that disposeAllInstances can
     * dispose of them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /** Signature of the belledor MATLAB function. */
    private static final MWFunctionSignature sBelledorSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has varargout = */ false,
                                /* function name = */ "belledor",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    
    /**
     * Internal constructor to construct an instance from a wrapped MCR
     * @param mcr MCR wrapped for the instance
     * @throws MWException On an error in initializing the MCR instance
     */
    private BelleDorRunner(MWMCR mcr) throws MWException
    {
        // The MCR is initialized before registration, so an instance whose initialization throws
        // is never added to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(BelleDorRunner.class) {
            // The class lock guards sInstances, because the set is shared by every instance across
            // threads.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the BelleDorRunner class using the default
     * component options.
     *
     * @throws MWException An error has occurred during the function call or
     *                     during initialization.
     */
    public BelleDorRunner() throws MWException
    {
        // Uses the default options: the CTF is extracted to the cache and read through this
        // package's class loader.
        this(BelledorMCRFactory.newInstance());
    }
    

    /**
     * Utility method to wrap a path to the component options instance.
     * @param ctfAndMclLocation Path used as both CTF extract location and CTF source directory
     * @return A wrapped component option
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfAndMclLocation)
    {
        // The same path serves as both extract location and CTF source, so the directory must hold
        // the CTF and be writable.
        return new MWComponentOptions(
            new MWCtfExtractLocation(ctfAndMclLocation),
            new MWCtfDirectorySource(ctfAndMclLocation));
    }
    
    /**
     * Constructs a new instance of the BelleDorRunner class.
     * @param ctfAndMclLocation Path used as both CTF extract location and CTF source directory.
     * @throws MWException An error has occurred during the function call or
     *                     during initialization.
     */
    public BelleDorRunner(String ctfAndMclLocation) throws MWException
    {
        this(BelledorMCRFactory.newInstance(getPathToComponentOptions(ctfAndMclLocation)));
    }
    /**
     * Constructs a new instance of the BelleDorRunner class.
     * @param componentOptions The options used to initialize the component.
     * @throws MWException An error has occurred during the function call or
     *                     during initialization.
     */
    public BelleDorRunner(MWComponentOptions componentOptions) throws MWException
    {
        this(BelledorMCRFactory.newInstance(componentOptions));
    }

   
    /**
     * Frees the native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // Removal sits in finally, so a failing native dispose still drops the instance from
        // sInstances and it is not disposed again by disposeAllInstances.
        try {
            super.dispose();
        } finally {
            synchronized(BelleDorRunner.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Invokes the belledor MATLAB function using a MATLAB-based main.
     *
     * @param args Arguments to the main method.
     */
    public static void main(String[] args) {
        try {
            // This MCR is never added to sInstances, so disposeAllInstances does not release it.
            MWMCR mcr = BelledorMCRFactory.newInstance();
            mcr.runMain( sBelledorSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Call the dispose() method of all instances of this BelleDorRunner.
     */
    public static void disposeAllInstances() {
        synchronized(BelleDorRunner.class) {
            // The loop runs over a copy, because dispose() removes each instance from sInstances.
            for (Disposable instance : new ArrayList<Disposable>(sInstances)) {
                instance.dispose();
            }
            // The set is emptied after the loop, under the same lock, so later calls to
            // disposeAllInstances see no instances.
            sInstances.clear();
        }
    }

    // User-defined methods

    /**
     * Provides a List-based interface to the belledor MATLAB function.
     *
     * @param lhs List to put the result of the method.
     * @param rhs List containing the method arguments.
     * @throws MWException An error has occurred during the function call or
     *                     during initialization.
     */
    public void belledor(List lhs, List rhs) throws MWException
    {
        // The signature allows at most 2 inputs and no outputs.
        fMCR.invoke(lhs, rhs, sBelledorSignature);
    }

    /**
     * Provides an array-based interface to the belledor MATLAB function.
     *
     * @param lhs Array to put the result of the method.
     * @param rhs Array containing the method arguments.
     * @throws MWException An error has occurred during the function call or
     *                     during initialization.
     */
    public void belledor(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns fixed-size views backed by the arrays, so results written into the
        // lhs list land directly in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sBelledorSignature);
    }

    /**
     * Provides a varargs interface to the belledor MATLAB function, which
     * returns no outputs.
     *
     * @param rhs Array containing the method arguments.
     * @return An empty array of outputs.
     * @throws MWException An error has occurred during the function call or
     *                     during initialization.
     */
    public Object[] belledor(Object... rhs) throws MWException {
        // The array has length zero because the signature declares 0 outputs. It is returned only
        // so callers get an array result.
        Object[] lhs = new Object[0];
        // getRhsCompat adapts the varargs array to the signature before the call.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sBelledorSignature),
                    sBelledorSignature);
        return lhs;
    }
}
