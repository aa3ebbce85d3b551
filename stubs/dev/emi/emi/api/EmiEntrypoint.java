// Stand-in for EMI's EmiEntrypoint: the marker EMI looks for on plugin classes.
package dev.emi.emi.api;

public @interface EmiEntrypoint {
}
