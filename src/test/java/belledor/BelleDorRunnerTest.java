/*
 * Tests BelleDorRunner by reading the one line its runtime prints for each call, in the form
 * name(inputs) joined with ", ". The stdout helper captures that line. The tests cover the
 * command-line entry point, the three constructors, the three call forms, a remote call through an
 * RMI stub, and disposal. Any call made after its runtime is disposed is expected to throw
 * MWException.
 */
package belledor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BelleDorRunnerTest
{
    private interface Job
    {
        void run() throws Exception;
    }

    /**
     * Swaps System.out for an auto-flushing buffer and restores it in finally, so a failing job
     * cannot leave later tests writing into a dead buffer.
     */
    private static String stdout(Job job) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            job.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void commandLinePrintsTheCallOrTheError() throws Exception
    {
        // invoke turns each input into text with String.valueOf, so the strings "3" and "7" print
        // as belledor(3, 7).
        assertEquals("belledor(3, 7)\n", stdout(() -> BelleDorRunner.main(new String[]{"3", "7"})));
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer, true));
        try {
            // The test expects three inputs to exceed the function's limit, so nothing reaches
            // stdout and main's error goes to stderr instead.
            assertEquals("", stdout(() -> BelleDorRunner.main(new String[]{"1", "2", "3"})));
        } finally {
            System.setErr(err);
        }
        assertTrue(buffer.toString().startsWith(MWException.class.getName()));
    }

    @Test
    void runnerIsCreatedThreeWays(@TempDir Path directory) throws Exception
    {
        assertEquals("belledor(1)\n", stdout(() -> new BelleDorRunner().belledor(1)));
        // The empty directory holds no belledor.ctf, so creating the runtime is expected to fail
        // with "not found".
        assertThrows(MWException.class, () -> new BelleDorRunner(directory.toString()));
        // An empty file is enough, since a directory source only checks that the archive is a
        // file.
        Files.createFile(directory.resolve("belledor.ctf"));
        String path = directory.toString();
        assertEquals("belledor(2)\n", stdout(() -> new BelleDorRunner(path).belledor(2)));
        MWComponentOptions options =
            new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertEquals("belledor(3)\n", stdout(() -> new BelleDorRunner(options).belledor(3)));
        // The options' CTF source is still null afterwards, showing the runner did not set a
        // source on the caller's object.
        assertNull(options.getCtfSource());
    }

    @Test
    void belledorTakesItsThreeCallForms() throws Exception
    {
        BelleDorRunner runner = new BelleDorRunner();
        // Asking for no outputs yields an empty result array.
        assertEquals("belledor(a, 2)\n", stdout(
            () -> assertArrayEquals(new Object[0], runner.belledor("a", 2))));
        assertEquals("belledor(b)\n",
                     stdout(() -> runner.belledor(new Object[0], new Object[]{"b"})));
        assertEquals("belledor()\n", stdout(
            () -> runner.belledor(new ArrayList<Object>(), new ArrayList<Object>())));
        assertThrows(MWException.class, () -> runner.belledor(1, 2, 3));
        // The first array holds the requested outputs; asking for one is expected to exceed the
        // function's output limit.
        assertThrows(MWException.class, () -> runner.belledor(new Object[1], new Object[]{1}));
        assertThrows(MWException.class,
                     () -> runner.belledor(Arrays.asList(new Object[1]), Arrays.asList()));
    }

    @Test
    void remoteRunnerIsCalledThroughItsStub() throws Exception
    {
        // Makes the exported stub point at the loopback address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        BelleDorRunner runner = new BelleDorRunner();
        // The proxy forwards each remote-interface method to the runner method with the same name
        // and parameter types; port 0 lets RMI choose any free port.
        BelleDorRunnerRemote local = (BelleDorRunnerRemote) Proxy.newProxyInstance(
            BelleDorRunnerRemote.class.getClassLoader(), new Class<?>[]{BelleDorRunnerRemote.class},
            (proxy, method, args) -> BelleDorRunner.class
                .getMethod(method.getName(), method.getParameterTypes()).invoke(runner, args));
        BelleDorRunnerRemote remote =
            (BelleDorRunnerRemote) UnicastRemoteObject.exportObject(local, 0);
        try {
            assertEquals("belledor(4, 5)\n", stdout(() -> remote.belledor(4, 5)));
            // Disposing through the stub releases the shared runner's runtime, so the direct call
            // after it fails.
            remote.dispose();
            assertThrows(MWException.class, () -> runner.belledor(6));
        } finally {
            // The forced unexport drops the export even if a call is still in progress.
            UnicastRemoteObject.unexportObject(local, true);
        }
    }

    @Test
    void runnersAreReleased() throws Exception
    {
        BelleDorRunner runner = new BelleDorRunner();
        runner.dispose();
        assertThrows(MWException.class, () -> runner.belledor(1));
        BelleDorRunner first = new BelleDorRunner();
        BelleDorRunner second = new BelleDorRunner();
        // Releases both live runners at once.
        BelleDorRunner.disposeAllInstances();
        assertThrows(MWException.class, () -> first.belledor(1));
        assertThrows(MWException.class, () -> second.belledor(1));
    }
}
