// Stand-in for Jade's @WailaPlugin (not served here): marks the class Jade instantiates.
package snownee.jade.api;

public @interface WailaPlugin {
    String value() default "";
}
