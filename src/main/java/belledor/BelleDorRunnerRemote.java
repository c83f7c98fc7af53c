package belledor;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote counterpart of BelleDorRunner for pooled use. Every method declares RemoteException so that
 * calls can cross process boundaries.
 */
public interface BelleDorRunnerRemote extends Poolable
{
  /**
   * Matches the varargs belledor overload and likewise returns an empty output array.
   */
  public Object[] belledor(Object... rhs) throws RemoteException;
  public void dispose() throws RemoteException;
}
