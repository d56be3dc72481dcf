/*
 * Declares the Binder interface token that both sides of the account service's calls share.
 */
package sa.talvetix;

import android.os.IInterface;

/**
 * The account service's Binder interface (token "com.msc.sa.aidl.ISAService"): SAServiceProxy
 * writes its calls, SAServiceStub is the service side.
 */
public interface ISAService extends IInterface {
    String DESCRIPTOR = "com.msc.sa.aidl.ISAService";
}
