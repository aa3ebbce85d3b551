// Stand-in for EMI's EmiPlugin: only the member this mod implements.
package dev.emi.emi.api;

public interface EmiPlugin {
	void register(EmiRegistry registry);
}
