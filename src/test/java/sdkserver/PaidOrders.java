package sdkserver;

/** Test code only: pays an order on the SDK server stand-in, as the billing side would, and sends its paid notice. */
public final class PaidOrders {
    private PaidOrders() {
    }

    public static void pay(SdkServer server, String orderId) {
        SdkServer.Order order;
        synchronized (server) {
            order = server.orders.get(orderId);
            order.paid = true;
        }
        if (server.notifyPaid != null) server.notifyPaid.accept(order.callBackInfo);
    }
}
