package ru.brinotia.dion.rooms.ewsadapter.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@javax.annotation.Generated(
    value = "by gRPC proto compiler (version 1.63.0)",
    comments = "Source: calendar.proto")
@io.grpc.stub.annotations.GrpcGenerated
public final class CalendarClientServiceGrpc {

  private CalendarClientServiceGrpc() {}

  public static final java.lang.String SERVICE_NAME = "calendar.CalendarClientService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest,
      ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse> getGetCalendarSyncInstructionsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCalendarSyncInstructions",
      requestType = ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest.class,
      responseType = ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest,
      ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse> getGetCalendarSyncInstructionsMethod() {
    io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest, ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse> getGetCalendarSyncInstructionsMethod;
    if ((getGetCalendarSyncInstructionsMethod = CalendarClientServiceGrpc.getGetCalendarSyncInstructionsMethod) == null) {
      synchronized (CalendarClientServiceGrpc.class) {
        if ((getGetCalendarSyncInstructionsMethod = CalendarClientServiceGrpc.getGetCalendarSyncInstructionsMethod) == null) {
          CalendarClientServiceGrpc.getGetCalendarSyncInstructionsMethod = getGetCalendarSyncInstructionsMethod =
              io.grpc.MethodDescriptor.<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest, ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCalendarSyncInstructions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new CalendarClientServiceMethodDescriptorSupplier("GetCalendarSyncInstructions"))
              .build();
        }
      }
    }
    return getGetCalendarSyncInstructionsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest,
      com.google.protobuf.Empty> getReceiveCalendarEventsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReceiveCalendarEvents",
      requestType = ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest,
      com.google.protobuf.Empty> getReceiveCalendarEventsMethod() {
    io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest, com.google.protobuf.Empty> getReceiveCalendarEventsMethod;
    if ((getReceiveCalendarEventsMethod = CalendarClientServiceGrpc.getReceiveCalendarEventsMethod) == null) {
      synchronized (CalendarClientServiceGrpc.class) {
        if ((getReceiveCalendarEventsMethod = CalendarClientServiceGrpc.getReceiveCalendarEventsMethod) == null) {
          CalendarClientServiceGrpc.getReceiveCalendarEventsMethod = getReceiveCalendarEventsMethod =
              io.grpc.MethodDescriptor.<ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ReceiveCalendarEvents"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new CalendarClientServiceMethodDescriptorSupplier("ReceiveCalendarEvents"))
              .build();
        }
      }
    }
    return getReceiveCalendarEventsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest,
      com.google.protobuf.Empty> getStatusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Status",
      requestType = ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest,
      com.google.protobuf.Empty> getStatusMethod() {
    io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest, com.google.protobuf.Empty> getStatusMethod;
    if ((getStatusMethod = CalendarClientServiceGrpc.getStatusMethod) == null) {
      synchronized (CalendarClientServiceGrpc.class) {
        if ((getStatusMethod = CalendarClientServiceGrpc.getStatusMethod) == null) {
          CalendarClientServiceGrpc.getStatusMethod = getStatusMethod =
              io.grpc.MethodDescriptor.<ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Status"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new CalendarClientServiceMethodDescriptorSupplier("Status"))
              .build();
        }
      }
    }
    return getStatusMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest,
      com.google.protobuf.Empty> getPermissionsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Permissions",
      requestType = ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest,
      com.google.protobuf.Empty> getPermissionsMethod() {
    io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest, com.google.protobuf.Empty> getPermissionsMethod;
    if ((getPermissionsMethod = CalendarClientServiceGrpc.getPermissionsMethod) == null) {
      synchronized (CalendarClientServiceGrpc.class) {
        if ((getPermissionsMethod = CalendarClientServiceGrpc.getPermissionsMethod) == null) {
          CalendarClientServiceGrpc.getPermissionsMethod = getPermissionsMethod =
              io.grpc.MethodDescriptor.<ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Permissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new CalendarClientServiceMethodDescriptorSupplier("Permissions"))
              .build();
        }
      }
    }
    return getPermissionsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CalendarClientServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CalendarClientServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CalendarClientServiceStub>() {
        @java.lang.Override
        public CalendarClientServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CalendarClientServiceStub(channel, callOptions);
        }
      };
    return CalendarClientServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CalendarClientServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CalendarClientServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CalendarClientServiceBlockingStub>() {
        @java.lang.Override
        public CalendarClientServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CalendarClientServiceBlockingStub(channel, callOptions);
        }
      };
    return CalendarClientServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CalendarClientServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CalendarClientServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CalendarClientServiceFutureStub>() {
        @java.lang.Override
        public CalendarClientServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CalendarClientServiceFutureStub(channel, callOptions);
        }
      };
    return CalendarClientServiceFutureStub.newStub(factory, channel);
  }

  /**
   */
  public interface AsyncService {

    /**
     */
    default void getCalendarSyncInstructions(ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest request,
        io.grpc.stub.StreamObserver<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCalendarSyncInstructionsMethod(), responseObserver);
    }

    /**
     */
    default void receiveCalendarEvents(ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReceiveCalendarEventsMethod(), responseObserver);
    }

    /**
     */
    default void status(ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStatusMethod(), responseObserver);
    }

    /**
     */
    default void permissions(ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPermissionsMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service CalendarClientService.
   */
  public static abstract class CalendarClientServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return CalendarClientServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CalendarClientService.
   */
  public static final class CalendarClientServiceStub
      extends io.grpc.stub.AbstractAsyncStub<CalendarClientServiceStub> {
    private CalendarClientServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CalendarClientServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CalendarClientServiceStub(channel, callOptions);
    }

    /**
     */
    public void getCalendarSyncInstructions(ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest request,
        io.grpc.stub.StreamObserver<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetCalendarSyncInstructionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void receiveCalendarEvents(ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReceiveCalendarEventsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void status(ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     */
    public void permissions(ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPermissionsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service CalendarClientService.
   */
  public static final class CalendarClientServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<CalendarClientServiceBlockingStub> {
    private CalendarClientServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CalendarClientServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CalendarClientServiceBlockingStub(channel, callOptions);
    }

    /**
     */
    public ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse getCalendarSyncInstructions(ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetCalendarSyncInstructionsMethod(), getCallOptions(), request);
    }

    /**
     */
    public com.google.protobuf.Empty receiveCalendarEvents(ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReceiveCalendarEventsMethod(), getCallOptions(), request);
    }

    /**
     */
    public com.google.protobuf.Empty status(ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStatusMethod(), getCallOptions(), request);
    }

    /**
     */
    public com.google.protobuf.Empty permissions(ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPermissionsMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service CalendarClientService.
   */
  public static final class CalendarClientServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<CalendarClientServiceFutureStub> {
    private CalendarClientServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CalendarClientServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CalendarClientServiceFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse> getCalendarSyncInstructions(
        ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetCalendarSyncInstructionsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> receiveCalendarEvents(
        ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReceiveCalendarEventsMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> status(
        ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStatusMethod(), getCallOptions()), request);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> permissions(
        ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPermissionsMethod(), getCallOptions()), request);
    }
  }

  private static final int METHODID_GET_CALENDAR_SYNC_INSTRUCTIONS = 0;
  private static final int METHODID_RECEIVE_CALENDAR_EVENTS = 1;
  private static final int METHODID_STATUS = 2;
  private static final int METHODID_PERMISSIONS = 3;

  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_CALENDAR_SYNC_INSTRUCTIONS:
          serviceImpl.getCalendarSyncInstructions((ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest) request,
              (io.grpc.stub.StreamObserver<ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse>) responseObserver);
          break;
        case METHODID_RECEIVE_CALENDAR_EVENTS:
          serviceImpl.receiveCalendarEvents((ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_STATUS:
          serviceImpl.status((ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_PERMISSIONS:
          serviceImpl.permissions((ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetCalendarSyncInstructionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsRequest,
              ru.brinotia.dion.rooms.ewsadapter.grpc.GetCalendarSyncInstructionsResponse>(
                service, METHODID_GET_CALENDAR_SYNC_INSTRUCTIONS)))
        .addMethod(
          getReceiveCalendarEventsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ru.brinotia.dion.rooms.ewsadapter.grpc.ReceiveCalendarEventsRequest,
              com.google.protobuf.Empty>(
                service, METHODID_RECEIVE_CALENDAR_EVENTS)))
        .addMethod(
          getStatusMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ru.brinotia.dion.rooms.ewsadapter.grpc.EwsStatusRequest,
              com.google.protobuf.Empty>(
                service, METHODID_STATUS)))
        .addMethod(
          getPermissionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ru.brinotia.dion.rooms.ewsadapter.grpc.PermissionRequest,
              com.google.protobuf.Empty>(
                service, METHODID_PERMISSIONS)))
        .build();
  }

  private static abstract class CalendarClientServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    CalendarClientServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ru.brinotia.dion.rooms.ewsadapter.grpc.Calendar.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("CalendarClientService");
    }
  }

  private static final class CalendarClientServiceFileDescriptorSupplier
      extends CalendarClientServiceBaseDescriptorSupplier {
    CalendarClientServiceFileDescriptorSupplier() {}
  }

  private static final class CalendarClientServiceMethodDescriptorSupplier
      extends CalendarClientServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    CalendarClientServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CalendarClientServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new CalendarClientServiceFileDescriptorSupplier())
              .addMethod(getGetCalendarSyncInstructionsMethod())
              .addMethod(getReceiveCalendarEventsMethod())
              .addMethod(getStatusMethod())
              .addMethod(getPermissionsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
