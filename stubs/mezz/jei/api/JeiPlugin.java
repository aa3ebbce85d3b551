// Stand-in for JEI's @JeiPlugin (not served here): marks the class JEI instantiates.
package mezz.jei.api;

public @interface JeiPlugin {
}
