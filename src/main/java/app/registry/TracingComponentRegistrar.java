package app.registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of each named Firebase component to add tracing.
 */
public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

  /**
   * Runs the wrapped factory between Tracer.begin and Tracer.end. The finally block ends the trace
   * even when the factory throws, so begin and end calls always stay paired.
   */
  private static Object traceComponent(String name, Component component, ComponentContainer container) {
    try {
      Tracer.begin(name);
      return component.getFactory().create(container);
    } finally {
      Tracer.end();
    }
  }

  /**
   * Returns all Firebase components, but with each named component's instantiation wrapped by
   * {@link Tracer}.
   */
  @Override
  public List processRegistrar(ComponentRegistrar registrar) {
    // The output keeps the registrar's component order and has one entry per input component.
    List<Component> components = new ArrayList<>();
    for (Component component : registrar.getComponents()) {
      // Components without a name pass through unchanged, because there is no label to trace them
      // under.
      String name = component.getName();
      components.add(name == null ? component :
              component.withFactory(container -> traceComponent(name, component, container)));
    }
    return components;
  }
}
