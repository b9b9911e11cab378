/*
 * Drives subscription purchases through the billing client it creates. The constructor starts the
 * service connection; when the result has code 0, its anonymous listener queries the weekly and
 * monthly subscriptions. SkuDetailsResponseListener stores those details in the two static fields
 * shared with PurchaseValidationCallback. launchBillingFlow turns one details object into a buy
 * intent and opens ProxyBillingActivity, or hands a failure result to client.b. Results passed to
 * a(...) either show toasts and log failures, or acknowledge each purchase through
 * PurchaseStatusLogger and send it to the server for validation.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;

import app.core.prefs.AppPreferences;

import i.b.a.a.a0;
import i.b.a.a.b0;
import i.b.a.a.e;
import i.b.a.a.f;
import i.b.a.a.f0;
import i.b.a.a.g_2;
import i.b.a.a.h_2;
import i.b.a.a.k0;
import i.b.a.a.k_2;
import i.b.a.a.l_2;
import i.b.a.a.m0;
import i.b.a.a.m_2;
import i.b.a.a.n0;
import i.b.a.a.o_2;
import i.b.a.a.q;
import i.b.a.a.w;
import i.b.a.a.x;
import i.b.a.a.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import me.obroto.activity.Main;
import me.obroto.api.API;
import me.obroto.api.APIService;
import me.obroto.api.RetrofitCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionBilling implements k_2 {
    /**
     * Used to start ProxyBillingActivity and to read the PROXY_PACKAGE extra of the intent that
     * launched it.
     */
    public final Activity activity;
    /**
     * Created in the constructor as i.b.a.a.d and cast back to that type at every use.
     */
    public i.b.a.a.c_2 billingClient;

    /**
     * Static, so shared across instances: set only by SkuDetailsResponseListener and read by
     * PurchaseValidationCallback; stays null until a details query returns that SKU.
     */
    public static l_2 monthlySkuDetails;
    public static l_2 weeklySkuDetails;

    /**
     * Code 1 shows a cancel toast only; other non-zero codes show an error toast and send a
     * PurchaseFailed event; code 0 acknowledges and validates the purchases in the list.
     */
    @Override // i.b.a.a.k_2
    public void a(g_2 billingResult, List<h_2> list) {
        l.j.b.d.e(billingResult, "billingResult");
        int response = billingResult.a;
        if (response == 1) {
            String text = "Subscription canceled";
            l.j.b.d.e(text, "text");


            Toast toast = Toast.makeText(Main.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.show();

        } else if (response != 0) {
            String text = "Subscription error";
            l.j.b.d.e(text, "text");


            Toast toast = Toast.makeText(Main.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.show();

            // The failure event carries only the user ID and the fixed source "Subscription", not
            // the response code.
            String key = "ID";
            l.j.b.d.e(key, "key");
            Integer userId = AppPreferences.instance.getUserId();
            l.j.b.d.e(userId, "value");
            JSONObject eventProperties = new JSONObject();
            try {
                eventProperties.put(key, userId);
            } catch (JSONException e) {
                //no propagation
            }
            key = "Source";
            String value = "Subscription";
            l.j.b.d.e(eventProperties, "eventProperties");
            l.j.b.d.e(key, "key");
            l.j.b.d.e(value, "value");
            try {
                eventProperties.put(key, value);
            } catch (JSONException e) {
                //no propagation
            }
            i.a.a.b.a().i("PurchaseFailed", eventProperties);
        } else {
            l.j.b.d.c(list);
            for (h_2 purchase : list ) {
                // Keeps purchases whose purchaseState is not 4. State 1 or a missing key gives 1
                // and is processed; state 4 gives 2 and is skipped entirely, neither acknowledged
                // nor validated.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    // lets acknowledge the purchase
                    i.b.a.a.a aapr = new i.b.a.a.a(null);
                    String purchaseToken = purchase.a();
                    // A null token throws out of a(...), so any later purchases in the list are
                    // not handled either.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    else {
                        aapr.a = purchaseToken;

                        // Each branch that fails up front calls the logger at once with a fixed
                        // result (w.n, w.k or w.b), or with client.e() when client.c returns null;
                        // otherwise the logger is handed to f0 and k0.
                        PurchaseStatusLogger listener = new PurchaseStatusLogger(purchase);
                        i.b.a.a.d client = (i.b.a.a.d) billingClient;
                        g_2 acknowledgePurchaseResult;
                        if (!client.a()) {
                            acknowledgePurchaseResult = w.n;
                            listener.a(acknowledgePurchaseResult);
                        } else if (TextUtils.isEmpty(aapr.a)) {
                            i.d.a.b.f.g.a.g("BillingClient", "Please provide a valid purchase token.");
                            acknowledgePurchaseResult = w.k;
                            listener.a(acknowledgePurchaseResult);
                        } else if (!client.n) {
                            acknowledgePurchaseResult = w.b;
                            listener.a(acknowledgePurchaseResult);
                        } else if (client.c(new f0(client, aapr, listener), 30000L, new k0(listener)) == null) {
                            acknowledgePurchaseResult = client.e();
                            listener.a(acknowledgePurchaseResult);
                        }
                    }
                    // Validation runs for every processed purchase whatever the acknowledgement
                    // result, because it sits outside that if-else.
                    API.Companion companion = API.Companion;
                    PurchaseValidationCallback callback = new PurchaseValidationCallback(purchase);
                    APIService service = companion.getService();
                    // key/value pairs of the validation request
                    Object[] args = new Object[6];
                    args[0] = "type";
                    args[1] = "subscription";
                    args[2] = "purchase_token";
                    args[3] = purchase.a();
                    args[4] = "product_id";
                    args[5] = purchase.c.optString("productId");
                    HashMap map = new HashMap<>(3);
                    for (int index = 0; index < 6; index += 2) {
                        map.put(args[index], args[index + 1]);
                    }
                    retrofit2.Call call = service.validatePurchase(map);
                    // The reply reaches PurchaseValidationCallback, which logs the purchase and
                    // updates the account status on HTTP 200.
                    call.enqueue(new RetrofitCallbackHandler<>(callback, "API.verifyPurchase"));
                }
            }
        }
    }

    /**
     * Launches the purchase screen for one SKU. It wraps the SKU in a one-element list, fills the
     * flow parameters and checks what the client supports, then on success starts
     * ProxyBillingActivity with the returned BUY_INTENT. Failures leave the labeled block for
     * client.b, except a non-zero buy-intent code, which is reported through client.d_4.b.a_5
     * instead.
     */
    public final void launchBillingFlow(l_2 skuDetails) {
        l.j.b.d.e(skuDetails, "Sku");
        ArrayList<l_2> ski = new ArrayList<>();
        ski.add(skuDetails);

        g_2 billingResult;
        i.b.a.a.f params = new f(null);
        ArrayList<l_2> productDetailsParamsList = ski;
        // params.a is true when the SKU's d() value, used below as its package name, is non-empty;
        // it then counts as an extra parameter in the support check.
        params.a = !productDetailsParamsList.get(0).d().isEmpty();
        if (productDetailsParamsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        } else {
            for (l_2 productDetails : productDetailsParamsList) {
                if (productDetails == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With the one-element list built above, these same-type and same-package checks never
            // run.
            if (productDetailsParamsList.size() > 1) {
                String type = productDetailsParamsList.get(0).c();
                for (l_2 productDetails : productDetailsParamsList) {
                    if (!type.equals(productDetails.c())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = productDetailsParamsList.get(0).d();
                for (l_2 productDetails : productDetailsParamsList) {
                    if (!packageName.equals(productDetails.d())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // No account, profile, replaced SKU or old token, proration 0 and h false, so isUpdate
            // is false and only params.a can make hasExtraParams true.
            params.b = null;
            params.e = null;
            params.c = null;
            params.d = null;
            params.f = 0;
            params.g = productDetailsParamsList;
            params.h = false;

            i.b.a.a.d client = (i.b.a.a.d) billingClient;
            // every failure leaves this block with a result that is passed on to the client
            result:
            {
                if (!client.a()) {
                    billingResult = w.n;
                    break result;
                }
                ArrayList<l_2> skuList = new ArrayList<>();
                skuList.addAll(params.g);
                l_2 firstSku = skuList.get(0);
                String skuType = firstSku.c();
                if (skuType.equals("subs") && !client.i_3) {
                    i.d.a.b.f.g.a.g("BillingClient", "Current client doesn't support subscriptions.");
                    billingResult = w.p;
                    break result;
                }
                boolean isUpdate = params.c != null;
                if (isUpdate && !client.j) {
                    i.d.a.b.f.g.a.g("BillingClient", "Current client doesn't support subscriptions update.");
                    billingResult = w.q;
                    break result;
                }
                // Example: a SKU with a package name sets params.a, so a client without l stops
                // here with w.h even though no other extra is set.
                boolean hasExtraParams = params.h || params.b != null || params.e != null || params.f != 0 || params.a;
                if (hasExtraParams && !client.l) {
                    i.d.a.b.f.g.a.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingResult = w.h;
                    break result;
                }
                if (skuList.size() > 1 && !client.r) {
                    i.d.a.b.f.g.a.g("BillingClient", "Current client doesn't support multi-item purchases.");
                    billingResult = w.r;
                    break result;
                }
                // Joins each SKU's string form with ", " for the log lines only; a single SKU
                // gives its text with no separator.
                String skuNames = "";
                for (int index = 0; index < skuList.size(); index++) {
                    skuNames = skuNames + skuList.get(index);
                    if (index < skuList.size() - 1) {
                        skuNames = skuNames.concat(", ");
                    }
                }
                i.d.a.b.f.g.a.d("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                Callable callable;
                // Without client.l no bundle is built; since isUpdate is false here, o_2 is the
                // callable used.
                if (client.l) {
                    boolean pendingPurchasesSupported = client.n;
                    boolean pendingPurchasesEnabled = client.s;
                    String libraryVersion = client.b_3;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    int prorationMode = params.f;
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                    }
                    if (!TextUtils.isEmpty(params.b)) {
                        bundle.putString("accountId", params.b);
                    }
                    if (!TextUtils.isEmpty(params.e)) {
                        bundle.putString("obfuscatedProfileId", params.e);
                    }
                    if (params.h) {
                        bundle.putBoolean("vr", true);
                    }
                    if (!TextUtils.isEmpty(params.c)) {
                        bundle.putStringArrayList("skusToReplace",
                                new ArrayList<>(Arrays.asList(new String[]{params.c})));
                    }
                    if (!TextUtils.isEmpty(params.d)) {
                        bundle.putString("oldSkuPurchaseToken", params.d);
                    }
                    // Pending purchases are enabled only when client.n and client.s are both true.
                    if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (!firstSku.e().isEmpty()) {
                        bundle.putString("skuDetailsToken", firstSku.e());
                    }
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    boolean hasOfferIdToken = false;
                    for (int index = 0; index < skuList.size(); index++) {
                        l_2 sku = skuList.get(index);
                        if (!sku.e().isEmpty()) {
                            skuDetailsTokens.add(sku.e());
                        }
                        // Stays empty when sku.a is not valid JSON or lacks offer_id_token; one
                        // entry is added per SKU so positions match skuList.
                        String offerIdToken = "";
                        try {
                            offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                        } catch (JSONException e) {
                            //no propagation
                        }
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    // Any non-empty offer token needs client.r; without it the flow stops with
                    // w.i_3 before anything is launched.
                    if (hasOfferIdToken) {
                        if (!client.r) {
                            billingResult = w.i_3;
                            break result;
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (!TextUtils.isEmpty(firstSku.d())) {
                        bundle.putString("skuPackageName", firstSku.d());
                    }
                    if (!TextUtils.isEmpty(client.u)) {
                        bundle.putString("accountName", client.u);
                    }
                    if (skuList.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                        for (int index = 1; index < skuList.size(); index++) {
                            additionalSkus.add(skuList.get(index).b());
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                    }
                    // The proxy package comes from the extras of the intent that started activity;
                    // if that package is not installed, its version is recorded as "package not
                    // found".
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);
                        try {
                            bundle.putString("proxyPackageVersion",
                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // Example: client.n false and params.h false (always false here) give 6;
                    // client.n true gives 9 regardless of params.h.
                    int apiVersion = client.n ? 9 : params.h ? 7 : 6;
                    callable = new n0(client, apiVersion, firstSku, skuType, params, bundle);
                } else {
                    callable = isUpdate ? new m0(client, params, firstSku) : new o_2(client, firstSku, skuType);
                }
                // The callable runs through client.c with a 5000 ms limit, and get then waits at
                // most 5000 ms for the bundle.
                Future future = client.c(callable, 5000L, null);
                try {
                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    // The response code and debug message are read from the returned bundle; a
                    // non-zero code builds a matching result and returns without reaching
                    // client.b.
                    int responseCode = i.d.a.b.f.g.a.a(buyIntentBundle, "BillingClient");
                    String debugMessage = i.d.a.b.f.g.a.f(buyIntentBundle, "BillingClient");
                    if (responseCode != 0) {
                        i.d.a.b.f.g.a.g("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        g_2.a builder = g_2.a();
                        builder.a = responseCode;
                        builder.b = debugMessage;
                        g_2 errorResult = builder.a();
                        client.d_4.b.a_5.a(errorResult, null);
                        return;
                    }
                    // The BUY_INTENT PendingIntent from the bundle is passed to
                    // ProxyBillingActivity, which is started from activity.
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                } catch (TimeoutException | CancellationException e) {
                    i.d.a.b.f.g.a.g("BillingClient", "Time out while launching billing flow: ; for sku: "
                            + skuNames + "; try to reconnect");
                    billingResult = w.o;
                    break result;
                } catch (Exception e) {
                    i.d.a.b.f.g.a.g("BillingClient", "Exception while launching billing flow: ; for sku: "
                            + skuNames + "; try to reconnect");
                    billingResult = w.n;
                    break result;
                }
                return;
            }
            client.b(billingResult);
        }



    }

    /**
     * Creates the client with this object as its purchase listener, then connects inline. The
     * anonymous listener gets the outcome at once at the end, or later if the bind succeeds, since
     * client.h is built with it.
     */
    public SubscriptionBilling(Activity activity) {
        l.j.b.d.e(activity, "activity");
        this.activity = activity;
        billingClient = new i.b.a.a.d(
                true, activity, this);


        //set weekly and monthly sku details


        e listener;
        // On code 0 it queries subscription details for the weekly and monthly SKUs and delivers
        // them to SkuDetailsResponseListener; other codes do nothing, and a() has an empty body.
        listener = new e() {
            @Override
            public void b(g_2 billingResult) {
                l.j.b.d.e(billingResult, "billingResult");
                int responseCode = billingResult.a;
                if (responseCode == 0) {
                    List<String> accio = new ArrayList<>();
                    accio.add("me.obroto.week");
                    accio.add("me.obroto.month");
                    List<String> skuList = new ArrayList<String>(accio);
                    i.b.a.a.c_2 billingClient = SubscriptionBilling.this.billingClient;
                    m_2 listener = SkuDetailsResponseListener.instance;
                    i.b.a.a.d client = (i.b.a.a.d) billingClient;
                    g_2 billingResult2;
                    if (!client.a()) {
                        billingResult2 = w.n;
                    } else if (TextUtils.isEmpty("subs")) {
                        i.d.a.b.f.g.a.g("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        billingResult2 = w.g;
                    } else {
                        ArrayList<x> list = new ArrayList<>();
                        // An empty SKU string throws; both fixed SKUs are non-empty, so this
                        // matters only if the list changes.
                        for (String str : skuList) {
                            if (TextUtils.isEmpty(str)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            list.add(new x(str, null));
                        }
                        // A non-null return means the query was started with the listener handed
                        // to q and b0. A null return passes client.e() with a null list, which
                        // SkuDetailsResponseListener ignores.
                        if (client.c(new q(client, "subs", list, null, listener), 30000L, new b0(listener)) != null) {
                            return;
                        } else {
                            billingResult2 = client.e();
                        }
                    }
                    listener.a(billingResult2, null);
                }
            }

            @Override
            public void a() {
            }
        };

        i.b.a.a.d client = (i.b.a.a.d) billingClient;
        g_2 billingResult;
        // An already valid connection passes w.m to the listener without binding again.
        if (client.a()) {
            i.d.a.b.f.g.a.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingResult = w.m;
        } else {
            // Per the log messages, state 1 means connecting and 3 means closed; those yield w.d
            // and w.n, and any other value starts a new connection.
            int state = client.a_5;
            if (state == 1) {
                i.d.a.b.f.g.a.g("BillingClient", "Client is already in the process of connecting to billing service.");
                billingResult = w.d;
            } else if (state == 3) {
                i.d.a.b.f.g.a.g("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                billingResult = w.n;
            } else {
                // Marking state 1 first makes a repeat call during the bind take the
                // already-connecting branch.
                client.a_5 = 1;
                z zVar = client.d_4;
                a0 a0Var = zVar.b;
                Context context = zVar.a;
                // The PURCHASES_UPDATED receiver is registered at most once; a0Var.b records that
                // it has been.
                if (!a0Var.b) {
                    context.registerReceiver(a0Var.c.b, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
                    a0Var.b = true;
                }
                i.d.a.b.f.g.a.d("BillingClient", "Starting in-app billing setup.");
                client.h = client.new a(listener, null);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first service resolved for the bind intent is tried, and it must belong
                // to com.android.vending and have a class name.
                List<ResolveInfo> queryIntentServices = client.f.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String str = serviceInfo.packageName;
                        String str2 = serviceInfo.name;
                        if ("com.android.vending".equals(str) && str2 != null) {
                            ComponentName componentName = new ComponentName(str, str2);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.b_3);
                            // Flag 1 is Context.BIND_AUTO_CREATE; a successful bind returns before
                            // listener.b, so no result is passed from here.
                            if (client.f.bindService(intent2, client.h, 1)) {
                                i.d.a.b.f.g.a.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            // str is reused as the log message for both failure cases.
                            str = "Connection to Billing service is blocked.";
                        } else {
                            str = "The device doesn't have valid Play Store.";
                        }
                        i.d.a.b.f.g.a.g("BillingClient", str);
                    }
                }
                // Any bind failure, including no resolved service, resets state to 0 so a later
                // call can try again, and reports w.c.
                client.a_5 = 0;
                i.d.a.b.f.g.a.d("BillingClient", "Billing service unavailable on device.");
                billingResult = w.c;
            }
        }
        // Reached by every outcome except a successful bind, so the details query above runs here
        // only if the result passed has code 0.
        listener.b(billingResult);




    }
}
