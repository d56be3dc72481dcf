package app.remote;

public final class WrapperFContinuation extends e8.c_2 {
    public n8.u_2 L$0;
    public Object result;
    public int state;
    public final LocalRepository service;

    public WrapperFContinuation(LocalRepository service, e8.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // L$0 is left as it is. Only result and the sign bit of state change before loadProfiles
        // runs.
        state |= 0x80000000;
        return this.service.loadProfiles(this);
    }
}
