package belledor;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Class supporting instances of MCR that are used by the library.
 */
public class BelledorMCRFactory
{
    // Identifier and name of the component, passed to the MCR on creation.
    private static final String sComponentId = "belledor_e2362f75-677f-4b29-bff2-2b0403cb51fa";
    private static final String sComponentName = "belledor";
    
    // stores the default create options.
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(BelledorMCRFactory.class));
    
    /**
     * Private so that the class is only used through its static factory methods.
     */
    private BelledorMCRFactory()
    {
        // Never called.
    }
    
    /**
     * Returns an instance of the MCR that supports this class. The
     * MCR instance returned by this instance is used to construct single-use
     * or multi-use instances of this class.
     *
     * @param componentOptions Options used to create the MCR.
     * @throws MWException An exception has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException
    {
        // A null componentOptions fails here with a NullPointerException. When no CTF source is
        // set, the class loader source is filled in on a new options object, so the caller's
        // object is left unchanged.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, BelledorMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,9,0}
        );
    }
    
    /**
     * Returns an instance of the MCR created with the default options.
     * @throws MWException An exception has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The shared default options are passed as they are. They already have a CTF source, so
        // the branch in newInstance(MWComponentOptions) never alters them.
        return newInstance(sDefaultComponentOptions);
    }
}
