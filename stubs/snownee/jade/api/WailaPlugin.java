// Stand-in for Jade's @WailaPlugin: marks the class Jade instantiates.
package snownee.jade.api;

public @interface WailaPlugin {
	String value() default "";
}
