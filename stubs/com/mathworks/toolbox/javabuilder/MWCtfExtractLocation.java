// Stand-in for the MATLAB Runtime's Java API, which cannot be had here; see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * Where the runtime extracts a component's CTF archive.
 */
public class MWCtfExtractLocation
{
    /** Extract to the runtime's cache. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /**
     * @param path Directory to extract to
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }
}
