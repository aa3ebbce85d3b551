// Stand-in for EMI's EmiPlugin (not served here): only the member this mod implements.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
