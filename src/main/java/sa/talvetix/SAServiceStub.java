/*
 * Binder base for the ISAService interface, holding one shared constant.
 */
package sa.talvetix;

import android.os.Binder;

public abstract class SAServiceStub extends Binder implements ISAService {

  public static final int DEFAULT_CODE = 0;
}
