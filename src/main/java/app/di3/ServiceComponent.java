/*
 * Declares the single entry point that hands out a Service instance.
 */
package app.di3;

import app.service.Service;

public interface ServiceComponent {
    Service getService();
}
