package ru.brinotia.dion.rooms.stubs.ews;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the Exchange Web Services endpoint (Exchange can't be had here). It answers the SOAP
 * operations that ews-java-api sends for the adapter: FindItem with a CalendarView, GetItem,
 * CreateItem, UpdateItem, DeleteItem, GetFolder, Subscribe (pull) and GetEvents. Appointments,
 * their changes and subscriptions live in memory; every answer is computed from that state.
 * <p>
 * Start: {@code java -jar stubs/ews/target/ews-stub-1.0.0-SNAPSHOT.jar [settings.properties]};
 * settings in stubs/ews/ews-stub.properties, each overridable with -Dkey=value. Listens on
 * 127.0.0.1 only.
 */
public final class EwsStub {

    static final String M = "http://schemas.microsoft.com/exchange/services/2006/messages";
    static final String T = "http://schemas.microsoft.com/exchange/services/2006/types";
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    /** How many events one GetEvents call hands out before it says MoreEvents. */
    static final int EVENTS_PAGE = 10;

    record Permission(String level, String readItems, boolean canCreate) {
    }

    /** A calendar item as stored: its own elements, plus what the stub computes from them. */
    static final class Item {
        String id;
        int version = 1;
        String mailbox;
        String folder = "calendar";
        /** CalendarItem, or whatever other item element it was created as (a Message, say). */
        String kind = "CalendarItem";
        String uid = UUID.randomUUID().toString();
        final Map<String, Element> props = new LinkedHashMap<>();
    }

    /** One change in a mailbox: seq is its place in the log and its watermark. */
    record Change(long seq, String mailbox, String type, String itemId, String oldItemId, Instant time) {
    }

    /** Raised for an EWS error that the response message carries. */
    static final class EwsError extends RuntimeException {
        final String code;

        EwsError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Properties settings;
    private final Map<String, Permission> mailboxes = new LinkedHashMap<>();
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final List<Change> changes = new ArrayList<>();
    private final Map<String, String> subscriptions = new LinkedHashMap<>();
    private final Set<String> watermarks = new HashSet<>();
    private final ZoneId zone;
    private long nextId = 1;

    EwsStub(Properties settings) {
        this.settings = settings;
        this.zone = ZoneId.of(settings.getProperty("timezone", "UTC"));
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith("mailbox.")) {
                String[] p = settings.getProperty(key).split(",");
                mailboxes.put(key.substring(8).toLowerCase(Locale.ROOT), new Permission(p[0].trim(), p[1].trim(), Boolean.parseBoolean(p[2].trim())));
            }
        }
        // The account's own mailbox, with full rights on it.
        mailboxes.putIfAbsent(account(), new Permission("Owner", "FullDetails", true));
    }

    public static void main(String[] args) throws IOException {
        Properties settings = new Properties();
        if (args.length > 0) {
            try (var in = new FileInputStream(args[0])) {
                settings.load(in);
            }
        }
        settings.putAll(System.getProperties());
        start(settings);
    }

    /**
     * Starts the stand-in on 127.0.0.1 and the settings' port (0 takes a free one).
     */
    public static HttpServer start(Properties settings) throws IOException {
        EwsStub stub = new EwsStub(settings);
        int port = Integer.parseInt(settings.getProperty("port", "8090"));
        var address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        HttpServer server;
        if (settings.getProperty("https.cert") != null) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(settings.getProperty("https.cert"), settings.getProperty("https.key"))));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("EWS stand-in listening on " + (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort()
                + "/EWS/Exchange.asmx, mailboxes " + stub.mailboxes.keySet());
        return server;
    }

    /** A TLS context from a PEM certificate chain and a PEM (PKCS#8) private key. */
    private static SSLContext sslContext(String certFile, String keyFile) throws IOException {
        try (var certs = new FileInputStream(certFile)) {
            var chain = CertificateFactory.getInstance("X.509").generateCertificates(certs).toArray(new Certificate[0]);
            String pem = Files.readString(Path.of(keyFile)).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            var spec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem));
            var algorithm = chain[0].getPublicKey().getAlgorithm();
            var keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("ews", KeyFactory.getInstance(algorithm).generatePrivate(spec), new char[0], chain);
            var keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, new char[0]);
            var context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("Unusable certificate or key", e);
        }
    }

    private String account() {
        return settings.getProperty("username", "connector@example.test").toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- HTTP and SOAP

    void handle(HttpExchange http) throws IOException {
        try (http) {
            if (!authorized(http.getRequestHeaders().getFirst("Authorization"))) {
                http.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"ews-stub\"");
                http.sendResponseHeaders(401, -1);
                return;
            }
            byte[] body;
            try {
                Document request = parse(http.getRequestBody().readAllBytes());
                body = envelope(dispatch(request, http.getRequestHeaders().getFirst("X-AnchorMailbox"))).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                body = fault(e.toString()).getBytes(StandardCharsets.UTF_8);
                http.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
                http.sendResponseHeaders(500, body.length);
                http.getResponseBody().write(body);
                return;
            }
            http.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            http.sendResponseHeaders(200, body.length);
            http.getResponseBody().write(body);
        }
    }

    /** HTTP Basic against the one account; the name may come as DOMAIN\name. */
    boolean authorized(String header) {
        // Only HTTP Basic is accepted in this stub. Real EWS servers also offer NTLM, Kerberos or
        // OAuth, and a client set up for one of those gets a 401 here.
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return false;
        }
        String name = decoded.substring(0, colon);
        String password = decoded.substring(colon + 1);
        int slash = name.indexOf('\\');
        // With domain.auth=true the name must come as DOMAIN\name, otherwise bare.
        if ((slash >= 0) != Boolean.parseBoolean(settings.getProperty("domain.auth", "false"))) {
            return false;
        }
        if (slash >= 0) {
            if (!name.substring(0, slash).equalsIgnoreCase(settings.getProperty("domain", ""))) {
                return false;
            }
            name = name.substring(slash + 1);
        }
        return name.equalsIgnoreCase(account()) && password.equals(settings.getProperty("password", ""));
    }

    synchronized String dispatch(Document request, String anchorMailbox) throws Exception {
        Element body = first(request.getDocumentElement(), SOAP, "Body");
        Element op = firstElement(body);
        String mailbox = requestMailbox(request, op, anchorMailbox);
        String name = op.getLocalName();
        String messages;
        if (!mailboxes.containsKey(mailbox)) {
            messages = error(name, "ErrorNonExistentMailbox", "The SMTP address has no mailbox associated with it: " + mailbox);
        } else {
            messages = switch (name) {
                case "FindItem" -> single(name, () -> findItem(op, mailbox));
                case "GetItem" -> getItem(op, mailbox);
                case "CreateItem" -> single(name, () -> createItem(op, mailbox));
                case "UpdateItem" -> each(name, children(first(op, M, "ItemChanges")), change -> updateItem(change, mailbox));
                case "DeleteItem" -> each(name, children(first(op, M, "ItemIds")), id -> deleteItem(op, id, mailbox));
                case "GetFolder" -> single(name, () -> getFolder(mailbox));
                case "Subscribe" -> single(name, () -> subscribe(op, mailbox));
                case "GetEvents" -> single(name, () -> getEvents(op));
                default -> throw new IllegalArgumentException("Operation not supported by the stand-in: " + name);
            };
        }
        return "<m:" + name + "Response xmlns:m=\"" + M + "\" xmlns:t=\"" + T + "\"><m:ResponseMessages>"
                + messages + "</m:ResponseMessages></m:" + name + "Response>";
    }

    /**
     * The impersonated user, else the Mailbox of a folder id, else X-AnchorMailbox, else the
     * account itself.
     */
    private String requestMailbox(Document request, Element op, String anchorMailbox) {
        Element impersonation = firstDeep(request.getDocumentElement(), T, "ExchangeImpersonation");
        if (impersonation != null) {
            return text(firstDeep(impersonation, T, "SmtpAddress")).toLowerCase(Locale.ROOT);
        }
        Element folder = firstDeep(op, T, "DistinguishedFolderId");
        Element folderMailbox = folder == null ? null : firstDeep(folder, T, "EmailAddress");
        if (folderMailbox != null) {
            return text(folderMailbox).toLowerCase(Locale.ROOT);
        }
        Element folderId = firstDeep(op, T, "FolderId");
        if (folderId != null && folderId.getAttribute("Id").startsWith("F:")) {
            return folderId.getAttribute("Id").substring(2);
        }
        return anchorMailbox != null ? anchorMailbox.toLowerCase(Locale.ROOT) : account();
    }

    interface Body {
        String get() throws Exception;
    }

    interface PerElement {
        String get(Element element) throws Exception;
    }

    private static String single(String name, Body content) throws Exception {
        try {
            return ok(name, content.get());
        } catch (EwsError e) {
            return error(name, e.code, e.getMessage());
        }
    }

    private static String each(String name, List<Element> elements, PerElement content) throws Exception {
        StringBuilder messages = new StringBuilder();
        for (Element element : elements) {
            messages.append(single(name, () -> content.get(element)));
        }
        return messages.toString();
    }

    static String ok(String name, String content) {
        return "<m:" + name + "ResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>" + content
                + "</m:" + name + "ResponseMessage>";
    }

    static String error(String name, String code, String text) {
        return "<m:" + name + "ResponseMessage ResponseClass=\"Error\"><m:MessageText>" + escape(text) + "</m:MessageText><m:ResponseCode>"
                + code + "</m:ResponseCode><m:DescriptiveLinkKey>0</m:DescriptiveLinkKey></m:" + name + "ResponseMessage>";
    }

    private String envelope(String body) {
        String[] v = settings.getProperty("server.version", "14.3.123.4").split("\\.");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + SOAP + "\"><s:Header>"
                + "<h:ServerVersionInfo MajorVersion=\"" + v[0] + "\" MinorVersion=\"" + v[1] + "\" MajorBuildNumber=\"" + v[2]
                + "\" MinorBuildNumber=\"" + v[3] + "\" Version=\"" + settings.getProperty("server.version.name", "Exchange2010_SP2")
                + "\" xmlns:h=\"" + T + "\"/></s:Header><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private String fault(String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"" + SOAP + "\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>" + escape(message) + "</faultstring></s:Fault></s:Body></s:Envelope>";
    }

    // ---------------------------------------------------------------- operations

    private void checkRead(String mailbox) {
        if ("None".equals(mailboxes.get(mailbox).readItems())) {
            throw new EwsError("ErrorAccessDenied", "Access is denied to the calendar of " + mailbox);
        }
    }

    private String findItem(Element op, String mailbox) {
        checkRead(mailbox);
        // This stub reads only a CalendarView, ignores its MaxEntriesReturned and always reports
        // IncludesLastItemInRange as true. Real EWS caps the answer at MaxEntriesReturned and also
        // accepts an IndexedPageItemView or other views. In this stub those other views leave view
        // null, and the request ends in a SOAP fault with status 500.
        Element view = first(op, M, "CalendarView");
        Instant start = instant(view.getAttribute("StartDate"));
        Instant end = instant(view.getAttribute("EndDate"));
        StringBuilder found = new StringBuilder();
        int count = 0;
        for (Item item : items.values()) {
            if (!item.mailbox.equals(mailbox) || !item.folder.equals("calendar") || !item.kind.equals("CalendarItem")) {
                continue;
            }
            if (recurrence(item) == null) {
                if (start(item).isBefore(end) && end(item).isAfter(start)) {
                    found.append(itemXml(item, null, true));
                    count++;
                }
            } else {
                for (int index : occurrences(item, start, end)) {
                    found.append(itemXml(item, index, true));
                    count++;
                }
            }
        }
        return "<m:RootFolder TotalItemsInView=\"" + count + "\" IncludesLastItemInRange=\"true\"><t:Items>" + found + "</t:Items></m:RootFolder>";
    }

    private String getItem(Element op, String mailbox) throws Exception {
        boolean idOnly = "IdOnly".equals(text(firstDeep(op, T, "BaseShape")));
        // Apart from IdOnly, this stub ignores the requested shape and AdditionalProperties, so
        // every stored element comes back. Real EWS returns only the properties of the shape asked
        // for.
        return each("GetItem", children(first(op, M, "ItemIds")), id -> {
            checkRead(mailbox);
            String xml = switch (id.getLocalName()) {
                case "OccurrenceItemId" -> occurrenceXml(master(id.getAttribute("RecurringMasterId")),
                        Integer.parseInt(id.getAttribute("InstanceIndex")), idOnly);
                case "RecurringMasterItemId" -> itemXml(master(splitOccurrence(id.getAttribute("OccurrenceId"))[0]), null, !idOnly);
                default -> byId(id.getAttribute("Id"), idOnly);
            };
            return "<m:Items>" + xml + "</m:Items>";
        });
    }

    private String byId(String id, boolean idOnly) {
        String[] parts = splitOccurrence(id);
        if (parts.length == 2) {
            return occurrenceXml(master(parts[0]), Integer.parseInt(parts[1]), idOnly);
        }
        return itemXml(find(id), null, !idOnly);
    }

    private String occurrenceXml(Item master, int index, boolean idOnly) {
        if (recurrence(master) == null || index < 1 || dates(master, Instant.MAX, index).size() < index) {
            throw new EwsError("ErrorItemNotFound", "The specified object was not found in the store.");
        }
        return idOnly ? "<t:CalendarItem><t:ItemId Id=\"" + master.id + "_" + index + "\" ChangeKey=\"CK" + master.version + "\"/></t:CalendarItem>"
                : itemXml(master, index, true);
    }

    private Item master(String id) {
        Item item = find(id);
        if (recurrence(item) == null) {
            throw new EwsError("ErrorItemNotFound", "The specified object was not found in the store.");
        }
        return item;
    }

    private Item find(String id) {
        Item item = items.get(id);
        if (item == null) {
            throw new EwsError("ErrorItemNotFound", "The specified object was not found in the store.");
        }
        return item;
    }

    private static String[] splitOccurrence(String id) {
        return id.split("_");
    }

    private String createItem(Element op, String mailbox) throws Exception {
        if (!mailboxes.get(mailbox).canCreate()) {
            throw new EwsError("ErrorAccessDenied", "Access is denied: no right to create items in " + mailbox);
        }
        StringBuilder created = new StringBuilder();
        for (Element source : children(first(op, M, "Items"))) {
            // Item ids here are readable Base64 of mailbox and a counter, and change keys are CK
            // plus a version. Real EWS ids and change keys are opaque. A client should compare
            // them only for equality.
            Item item = new Item();
            item.id = "AAMk" + Base64.getUrlEncoder().withoutPadding().encodeToString((mailbox + "/" + nextId++).getBytes(StandardCharsets.UTF_8));
            item.mailbox = mailbox;
            item.kind = source.getLocalName();
            for (Element property : children(source)) {
                setProperty(item, property);
            }
            items.put(item.id, item);
            log("CreatedEvent", item, null);
            created.append("<t:").append(item.kind).append('>').append(idXml(item)).append("</t:").append(item.kind).append('>');
        }
        return "<m:Items>" + created + "</m:Items>";
    }

    private String updateItem(Element change, String mailbox) throws Exception {
        // This stub never checks the ChangeKey or ConflictResolution, and ConflictResults always
        // counts 0; real EWS can refuse a stale ChangeKey. An occurrence id such as master_2 is
        // not a key of items, so it gets ErrorItemNotFound. Real EWS would let that occurrence be
        // changed into an exception.
        Item item = find(first(change, T, "ItemId").getAttribute("Id"));
        for (Element update : children(first(change, T, "Updates"))) {
            // A SetItemField holds the field's path, then an item with the field's new element.
            List<Element> parts = children(update);
            if (update.getLocalName().equals("DeleteItemField")) {
                String field = parts.get(0).getAttribute("FieldURI");
                item.props.remove(field.substring(field.indexOf(':') + 1));
            } else {
                for (Element property : children(parts.get(1))) {
                    setProperty(item, property);
                }
            }
        }
        item.version++;
        log("ModifiedEvent", item, null);
        return "<m:Items><t:" + item.kind + ">" + idXml(item) + "</t:" + item.kind + "></m:Items><m:ConflictResults><t:Count>0</t:Count></m:ConflictResults>";
    }

    /** MoveToDeletedItems moves the item out of the calendar under a new id; the other modes remove it. */
    private String deleteItem(Element op, Element id, String mailbox) {
        Item item = find(id.getAttribute("Id"));
        if (!item.folder.equals("calendar")) {
            throw new EwsError("ErrorItemNotFound", "The specified object was not found in the store.");
        }
        items.remove(item.id);
        if ("MoveToDeletedItems".equals(op.getAttribute("DeleteType"))) {
            String oldId = item.id;
            item.id = item.id + "-D" + nextId++;
            item.folder = "deleteditems";
            items.put(item.id, item);
            log("MovedEvent", item, oldId);
        } else {
            log("DeletedEvent", item, null);
        }
        return "";
    }

    /**
     * The requested folder is never read, so every GetFolder answers with the mailbox's calendar
     * folder. Real EWS returns the folder that was asked for.
     */
    private String getFolder(String mailbox) {
        Permission permission = mailboxes.get(mailbox);
        boolean visible = !"None".equals(permission.readItems());
        return "<m:Folders><t:CalendarFolder><t:FolderId Id=\"F:" + mailbox + "\" ChangeKey=\"CK1\"/>"
                + "<t:FolderClass>IPF.Appointment</t:FolderClass><t:DisplayName>Calendar</t:DisplayName>"
                + "<t:TotalCount>" + items.values().stream().filter(i -> i.mailbox.equals(mailbox) && i.folder.equals("calendar")).count()
                + "</t:TotalCount><t:ChildFolderCount>0</t:ChildFolderCount>"
                + "<t:PermissionSet><t:CalendarPermissions>"
                + permissionXml("<t:DistinguishedUser>Default</t:DistinguishedUser>", new Permission("None", "None", false), false)
                + permissionXml("<t:PrimarySmtpAddress>" + escape(account()) + "</t:PrimarySmtpAddress>", permission, visible)
                + "</t:CalendarPermissions></t:PermissionSet></t:CalendarFolder></m:Folders>";
    }

    /**
     * The level's usual rights (sub folders, owner and contact flags, edit and delete scope), so that
     * a client reading them back finds the same level; ReadItems and CanCreateItems come from the
     * settings.
     */
    private static final Map<String, String[]> LEVEL_RIGHTS = Map.of(
            "Owner", new String[]{"true", "true", "true", "All", "All"},
            "PublishingEditor", new String[]{"true", "false", "false", "All", "All"},
            "Editor", new String[]{"false", "false", "false", "All", "All"},
            "PublishingAuthor", new String[]{"true", "false", "false", "Owned", "Owned"},
            "Author", new String[]{"false", "false", "false", "Owned", "Owned"},
            "NoneditingAuthor", new String[]{"false", "false", "false", "None", "Owned"});

    private static String permissionXml(String user, Permission permission, boolean visible) {
        String[] rights = LEVEL_RIGHTS.getOrDefault(permission.level(), new String[]{"false", "false", "false", "None", "None"});
        return "<t:CalendarPermission><t:UserId>" + user + "</t:UserId><t:CanCreateItems>" + permission.canCreate()
                + "</t:CanCreateItems><t:CanCreateSubFolders>" + rights[0] + "</t:CanCreateSubFolders><t:IsFolderOwner>" + rights[1]
                + "</t:IsFolderOwner><t:IsFolderVisible>" + visible + "</t:IsFolderVisible><t:IsFolderContact>" + rights[2]
                + "</t:IsFolderContact><t:EditItems>" + rights[3] + "</t:EditItems><t:DeleteItems>" + rights[4] + "</t:DeleteItems><t:ReadItems>" + permission.readItems()
                + "</t:ReadItems><t:CalendarPermissionLevel>" + permission.level() + "</t:CalendarPermissionLevel></t:CalendarPermission>";
    }

    /**
     * The request's EventTypes and Timeout are ignored: every change type in the mailbox is
     * reported, and entries in subscriptions are never removed. Real EWS pull subscriptions report
     * only the requested EventTypes and expire when not polled within the Timeout.
     */
    private String subscribe(Element op, String mailbox) {
        checkRead(mailbox);
        Element watermark = firstDeep(op, T, "Watermark");
        long from = watermark == null ? latest() : seqOf(text(watermark));
        String id = "SUB" + UUID.randomUUID().toString().replace("-", "");
        subscriptions.put(id, mailbox);
        return "<m:SubscriptionId>" + id + "</m:SubscriptionId><m:Watermark>" + watermark(from) + "</m:Watermark>";
    }

    /** The mailbox's changes after the watermark, a page at a time; with none, one StatusEvent carries the watermark. */
    private String getEvents(Element op) {
        String id = text(first(op, M, "SubscriptionId"));
        String mailbox = subscriptions.get(id);
        if (mailbox == null) {
            throw new EwsError("ErrorSubscriptionNotFound", "The specified subscription was not found.");
        }
        String previous = text(first(op, M, "Watermark"));
        long after = seqOf(previous);
        List<Change> page = changes.stream().filter(c -> c.seq() > after && c.mailbox().equals(mailbox)).limit(EVENTS_PAGE + 1).toList();
        boolean more = page.size() > EVENTS_PAGE;
        StringBuilder events = new StringBuilder();
        for (Change change : more ? page.subList(0, EVENTS_PAGE) : page) {
            events.append("<t:").append(change.type()).append("><t:Watermark>").append(watermark(change.seq())).append("</t:Watermark><t:TimeStamp>")
                    .append(change.time()).append("</t:TimeStamp><t:ItemId Id=\"").append(change.itemId()).append("\" ChangeKey=\"CK\"/>")
                    .append("<t:ParentFolderId Id=\"F:").append(change.mailbox()).append("\" ChangeKey=\"CK1\"/>");
            if (change.oldItemId() != null) {
                events.append("<t:OldItemId Id=\"").append(change.oldItemId()).append("\" ChangeKey=\"CK\"/><t:OldParentFolderId Id=\"F:")
                        .append(change.mailbox()).append("\" ChangeKey=\"CK1\"/>");
            }
            events.append("</t:").append(change.type()).append(">");
        }
        if (page.isEmpty()) {
            events.append("<t:StatusEvent><t:Watermark>").append(watermark(Math.max(after, latest()))).append("</t:Watermark></t:StatusEvent>");
        }
        return "<m:Notification><t:SubscriptionId>" + id + "</t:SubscriptionId><t:PreviousWatermark>" + escape(previous)
                + "</t:PreviousWatermark><t:MoreEvents>" + more + "</t:MoreEvents>" + events + "</m:Notification>";
    }

    private void log(String type, Item item, String oldId) {
        changes.add(new Change(changes.size() + 1, item.mailbox, type, item.id, oldId, Instant.now().truncatedTo(ChronoUnit.SECONDS)));
    }

    private long latest() {
        return changes.size();
    }

    private String watermark(long seq) {
        String watermark = "WM" + Base64.getEncoder().encodeToString(Long.toString(seq).getBytes(StandardCharsets.UTF_8));
        watermarks.add(watermark);
        return watermark;
    }

    private long seqOf(String watermark) {
        if (!watermarks.contains(watermark)) {
            throw new EwsError("ErrorInvalidWatermark", "The watermark used for creating this subscription was not recognized.");
        }
        return Long.parseLong(new String(Base64.getDecoder().decode(watermark.substring(2)), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- items and recurrence

    /** Attendees get the ResponseType that the client never sends. */
    private void setProperty(Item item, Element property) {
        Element copy = (Element) property.cloneNode(true);
        if (copy.getLocalName().endsWith("Attendees")) {
            for (Element attendee : children(copy)) {
                if (first(attendee, T, "ResponseType") == null) {
                    Element response = copy.getOwnerDocument().createElementNS(T, "t:ResponseType");
                    response.setTextContent("Unknown");
                    attendee.appendChild(response);
                }
            }
        }
        item.props.put(copy.getLocalName(), copy);
    }

    private Instant start(Item item) {
        return instant(text(item.props.get("Start")));
    }

    private Instant end(Item item) {
        return instant(text(item.props.get("End")));
    }

    private String idXml(Item item) {
        return "<t:ItemId Id=\"" + item.id + "\" ChangeKey=\"CK" + item.version + "\"/>";
    }

    /** The item, or its occurrence of that index, as the CalendarItem element that GetItem and FindItem return. */
    private String itemXml(Item item, Integer index, boolean full) {
        if (!full) {
            return "<t:" + item.kind + ">" + idXml(item) + "</t:" + item.kind + ">";
        }
        if (!item.kind.equals("CalendarItem")) {
            StringBuilder xml = new StringBuilder("<t:" + item.kind + ">" + idXml(item));
            item.props.values().forEach(property -> xml.append(serialize(property)));
            return xml.append("</t:").append(item.kind).append('>').toString();
        }
        StringBuilder xml = new StringBuilder("<t:CalendarItem>");
        Instant start = start(item);
        Instant end = end(item);
        String type = recurrence(item) == null ? "Single" : "RecurringMaster";
        if (index != null) {
            xml.append("<t:ItemId Id=\"").append(item.id).append('_').append(index).append("\" ChangeKey=\"CK").append(item.version).append("\"/>");
            start = occurrenceStart(item, index);
            end = start.plus(ChronoUnit.SECONDS.between(start(item), end(item)), ChronoUnit.SECONDS);
            type = "Occurrence";
        } else {
            xml.append(idXml(item));
        }
        xml.append("<t:ParentFolderId Id=\"F:").append(item.mailbox).append("\" ChangeKey=\"CK1\"/><t:ItemClass>IPM.Appointment</t:ItemClass>");
        for (Element property : item.props.values()) {
            String name = property.getLocalName();
            // The client's own Organizer, MyResponseType and UID are dropped and replaced below.
            // Every item is therefore shown with the mailbox as organizer and MyResponseType
            // Organizer. Real EWS reports another organizer and the attendee's own response for a
            // meeting received from someone else.
            if (Set.of("Start", "End", "ItemId", "CalendarItemType", "UID", "Organizer", "IsRecurring", "MyResponseType").contains(name)
                    || (index != null && name.equals("Recurrence"))) {
                continue;
            }
            xml.append(serialize(property));
        }
        String owner = escape(item.mailbox);
        xml.append("<t:Start>").append(start).append("</t:Start><t:End>").append(end).append("</t:End>")
                .append(item.props.containsKey("IsCancelled") ? "" : "<t:IsCancelled>false</t:IsCancelled>")
                .append(item.props.containsKey("IsAllDayEvent") ? "" : "<t:IsAllDayEvent>false</t:IsAllDayEvent>")
                .append("<t:IsRecurring>").append(!type.equals("Single")).append("</t:IsRecurring>")
                .append("<t:CalendarItemType>").append(type).append("</t:CalendarItemType>")
                .append("<t:MyResponseType>Organizer</t:MyResponseType>")
                .append("<t:Organizer><t:Mailbox><t:Name>").append(owner, 0, owner.indexOf('@') < 0 ? owner.length() : owner.indexOf('@'))
                .append("</t:Name><t:EmailAddress>").append(owner).append("</t:EmailAddress><t:RoutingType>SMTP</t:RoutingType></t:Mailbox></t:Organizer>")
                .append("<t:UID>").append(item.uid).append("</t:UID>");
        return xml.append("</t:CalendarItem>").toString();
    }

    private Element recurrence(Item item) {
        return item.props.get("Recurrence");
    }

    private Instant occurrenceStart(Item item, int index) {
        LocalTime time = LocalDateTime.ofInstant(start(item), zone).toLocalTime();
        return dates(item, Instant.MAX, index).get(index - 1).atTime(time).atZone(zone).toInstant();
    }

    /** Indexes (from 1) of the occurrences that overlap [from, to). */
    private List<Integer> occurrences(Item item, Instant from, Instant to) {
        long seconds = ChronoUnit.SECONDS.between(start(item), end(item));
        LocalTime time = LocalDateTime.ofInstant(start(item), zone).toLocalTime();
        List<LocalDate> dates = dates(item, to, Integer.MAX_VALUE);
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            Instant start = dates.get(i).atTime(time).atZone(zone).toInstant();
            if (start.isBefore(to) && start.plusSeconds(seconds).isAfter(from)) {
                indexes.add(i + 1);
            }
        }
        return indexes;
    }

    /**
     * Occurrence dates of a daily or weekly pattern (with its interval) and a numbered, end-date or
     * no-end range, up to the one starting before {@code until} or the {@code limit}-th. Other
     * patterns have no occurrences here.
     */
    private List<LocalDate> dates(Item item, Instant until, int limit) {
        Element recurrence = recurrence(item);
        Element pattern = children(recurrence).get(0);
        Element range = children(recurrence).get(1);
        int interval = Integer.parseInt(text(first(pattern, T, "Interval")).trim());
        LocalDate first = LocalDate.parse(text(first(range, T, "StartDate")).substring(0, 10));
        Element endDate = first(range, T, "EndDate");
        LocalDate last = endDate == null ? null : LocalDate.parse(text(endDate).substring(0, 10));
        Element number = first(range, T, "NumberOfOccurrences");
        int count = number == null ? Integer.MAX_VALUE : Integer.parseInt(text(number).trim());
        Set<DayOfWeek> days = new HashSet<>();
        if (pattern.getLocalName().equals("WeeklyRecurrence")) {
            for (String day : text(first(pattern, T, "DaysOfWeek")).trim().split("\\s+")) {
                days.add(DayOfWeek.valueOf(day.toUpperCase(Locale.ROOT)));
            }
        } else if (!pattern.getLocalName().equals("DailyRecurrence")) {
            // A monthly or yearly pattern gives an empty list here, although real EWS expands such
            // patterns. As a result, FindItem shows no occurrences for such a master, and
            // occurrenceXml answers ErrorItemNotFound for any of its occurrence ids.
            return List.of();
        }
        // Without a bound from the caller or the range, a century of dates at the most.
        LocalDate untilDate = until.equals(Instant.MAX) ? first.plusYears(100) : LocalDate.ofInstant(until, zone);
        LocalDate weekOfFirst = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        List<LocalDate> dates = new ArrayList<>();
        for (LocalDate d = first; dates.size() < Math.min(count, limit) && (last == null || !d.isAfter(last)) && !d.isAfter(untilDate);
                d = d.plusDays(1)) {
            boolean matches = days.isEmpty()
                    ? ChronoUnit.DAYS.between(first, d) % interval == 0
                    : days.contains(d.getDayOfWeek()) && ChronoUnit.WEEKS.between(weekOfFirst, d.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))) % interval == 0;
            if (matches) {
                dates.add(d);
            }
        }
        return dates;
    }

    // ---------------------------------------------------------------- XML helpers

    private Instant instant(String value) {
        String v = value.trim();
        if (v.endsWith("Z") || v.matches(".*[+-]\\d\\d:\\d\\d$")) {
            return OffsetDateTime.parse(v).toInstant();
        }
        return LocalDateTime.parse(v).atZone(zone).toInstant();
    }

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml));
    }

    static String serialize(Element element) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Element> children(Element parent) {
        List<Element> children = new ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e) {
                children.add(e);
            }
        }
        return children;
    }

    static Element firstElement(Element parent) {
        List<Element> children = children(parent);
        return children.isEmpty() ? null : children.get(0);
    }

    static Element first(Element parent, String ns, String name) {
        for (Element child : children(parent)) {
            if (ns.equals(child.getNamespaceURI()) && name.equals(child.getLocalName())) {
                return child;
            }
        }
        return null;
    }

    static Element firstDeep(Element parent, String ns, String name) {
        var found = parent.getElementsByTagNameNS(ns, name);
        return found.getLength() == 0 ? null : (Element) found.item(0);
    }

    static String text(Element element) {
        return element == null ? "" : element.getTextContent();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
