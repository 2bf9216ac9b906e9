package request;

/** The request of the static-data report; the interface declares it and no call fills it. */
public class StaticDataRequest {
}
