// Stand-in for JEI's @JeiPlugin: marks the class JEI instantiates.
package mezz.jei.api;

public @interface JeiPlugin {
}
