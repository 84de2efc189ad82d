// Stand-in for the in-app messaging SDK's variables callback: told once the variables are known
// and no file downloads are pending.
package com.evlefen.callbacks;

public abstract class VariablesChangedCallback {
    public abstract void variablesChanged();
}
