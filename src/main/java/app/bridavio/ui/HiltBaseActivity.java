package app.bridavio.ui;

import android.os.Bundle;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.g1_2;

import com.samsung.android.game.honeyplayplus.main.ui.MainActivity;

import component.AppComponent;

import m.a_2;

import s7.b_2;

import s8.c0_2;

import java.util.Objects;

public abstract class HiltBaseActivity extends i.j implements u7.b_2 {
    public volatile b_2 componentManager;
    public final Object lock = new Object();
    public boolean hasInjected = false;
    public o3.d_2 viewModelHolder;

    public HiltBaseActivity() {
        // The callback casts this to MainActivity, so constructing any other subclass throws
        // ClassCastException.
        j(new ActivityCallback((MainActivity) this, 0));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final e1_2 e() {
        e1_2 defaultFactory = super.e();
        y5.h_2 factoryFactory = ((AppComponent) (r7.a_2) a_2.C(this, r7.a_2.class)).a();
        return new r7.e_2((v7.b_2) factoryFactory.d, Objects.requireNonNull(defaultFactory), (o3.c_2) factoryFactory.e);
    }

    /**
     * This uses double-checked locking on a volatile field, so concurrent callers get a single
     * b_2.
     */
    public final b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new b_2(this, 0);
                }
            }
        }
        return this.componentManager;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set up only when the Application implements u7.b_2. Otherwise
        // viewModelHolder stays null, which onDestroy tolerates.
        if (getApplication() instanceof u7.b_2) {
            b_2 retainedManager = (b_2) getComponentManager().g;
            b.n_2 owner = retainedManager.e;
            i.j activity = (i.j) retainedManager.g;
            h1.c_2 factory = new h1.c_2(2, activity);
            g1_2 store = owner.g();
            h1.d_2 extras = owner.f();
            b3.m_2 provider = new b3.m_2(store, factory, extras);
            s8.c_2 viewModelClass = c0_2.C(s7.d_2.class);
            String qualifiedName = viewModelClass.a();
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The holder is fetched from the ViewModel store under the class's default key, so a
            // recreated activity gets the same instance back.
            o3.d_2 holder = ((s7.d_2) provider.h("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass)).c;
            this.viewModelHolder = holder;
            if (holder.e == null) {
                holder.e = f();
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        o3.d_2 holder = this.viewModelHolder;
        if (holder != null) {
            // The holder can outlive this activity across recreation, so the value set from f() is
            // cleared when the activity is destroyed.
            holder.e = null;
        }
    }
}
