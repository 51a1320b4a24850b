package ru.brinotia.dion.rooms.ewsadapter.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 */
@javax.annotation.Generated(
    value = "by gRPC proto compiler (version 1.63.0)",
    comments = "Source: monitoring.proto")
@io.grpc.stub.annotations.GrpcGenerated
public final class EwsConnectorProxyMonitoringGrpc {

  private EwsConnectorProxyMonitoringGrpc() {}

  public static final java.lang.String SERVICE_NAME = "monitoring.EwsConnectorProxyMonitoring";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest,
      com.google.protobuf.Empty> getGetMetricsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetMetrics",
      requestType = ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest,
      com.google.protobuf.Empty> getGetMetricsMethod() {
    io.grpc.MethodDescriptor<ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest, com.google.protobuf.Empty> getGetMetricsMethod;
    if ((getGetMetricsMethod = EwsConnectorProxyMonitoringGrpc.getGetMetricsMethod) == null) {
      synchronized (EwsConnectorProxyMonitoringGrpc.class) {
        if ((getGetMetricsMethod = EwsConnectorProxyMonitoringGrpc.getGetMetricsMethod) == null) {
          EwsConnectorProxyMonitoringGrpc.getGetMetricsMethod = getGetMetricsMethod =
              io.grpc.MethodDescriptor.<ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMetrics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new EwsConnectorProxyMonitoringMethodDescriptorSupplier("GetMetrics"))
              .build();
        }
      }
    }
    return getGetMetricsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EwsConnectorProxyMonitoringStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EwsConnectorProxyMonitoringStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EwsConnectorProxyMonitoringStub>() {
        @java.lang.Override
        public EwsConnectorProxyMonitoringStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EwsConnectorProxyMonitoringStub(channel, callOptions);
        }
      };
    return EwsConnectorProxyMonitoringStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EwsConnectorProxyMonitoringBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EwsConnectorProxyMonitoringBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EwsConnectorProxyMonitoringBlockingStub>() {
        @java.lang.Override
        public EwsConnectorProxyMonitoringBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EwsConnectorProxyMonitoringBlockingStub(channel, callOptions);
        }
      };
    return EwsConnectorProxyMonitoringBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EwsConnectorProxyMonitoringFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EwsConnectorProxyMonitoringFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EwsConnectorProxyMonitoringFutureStub>() {
        @java.lang.Override
        public EwsConnectorProxyMonitoringFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EwsConnectorProxyMonitoringFutureStub(channel, callOptions);
        }
      };
    return EwsConnectorProxyMonitoringFutureStub.newStub(factory, channel);
  }

  /**
   */
  public interface AsyncService {

    /**
     */
    default void getMetrics(ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMetricsMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service EwsConnectorProxyMonitoring.
   */
  public static abstract class EwsConnectorProxyMonitoringImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return EwsConnectorProxyMonitoringGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service EwsConnectorProxyMonitoring.
   */
  public static final class EwsConnectorProxyMonitoringStub
      extends io.grpc.stub.AbstractAsyncStub<EwsConnectorProxyMonitoringStub> {
    private EwsConnectorProxyMonitoringStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EwsConnectorProxyMonitoringStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EwsConnectorProxyMonitoringStub(channel, callOptions);
    }

    /**
     */
    public void getMetrics(ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMetricsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service EwsConnectorProxyMonitoring.
   */
  public static final class EwsConnectorProxyMonitoringBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<EwsConnectorProxyMonitoringBlockingStub> {
    private EwsConnectorProxyMonitoringBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EwsConnectorProxyMonitoringBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EwsConnectorProxyMonitoringBlockingStub(channel, callOptions);
    }

    /**
     */
    public com.google.protobuf.Empty getMetrics(ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMetricsMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service EwsConnectorProxyMonitoring.
   */
  public static final class EwsConnectorProxyMonitoringFutureStub
      extends io.grpc.stub.AbstractFutureStub<EwsConnectorProxyMonitoringFutureStub> {
    private EwsConnectorProxyMonitoringFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EwsConnectorProxyMonitoringFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EwsConnectorProxyMonitoringFutureStub(channel, callOptions);
    }

    /**
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> getMetrics(
        ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMetricsMethod(), getCallOptions()), request);
    }
  }

  private static final int METHODID_GET_METRICS = 0;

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
        case METHODID_GET_METRICS:
          serviceImpl.getMetrics((ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest) request,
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
          getGetMetricsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ru.brinotia.dion.rooms.ewsadapter.grpc.GetMetricsRequest,
              com.google.protobuf.Empty>(
                service, METHODID_GET_METRICS)))
        .build();
  }

  private static abstract class EwsConnectorProxyMonitoringBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    EwsConnectorProxyMonitoringBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ru.brinotia.dion.rooms.ewsadapter.grpc.Monitoring.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("EwsConnectorProxyMonitoring");
    }
  }

  private static final class EwsConnectorProxyMonitoringFileDescriptorSupplier
      extends EwsConnectorProxyMonitoringBaseDescriptorSupplier {
    EwsConnectorProxyMonitoringFileDescriptorSupplier() {}
  }

  private static final class EwsConnectorProxyMonitoringMethodDescriptorSupplier
      extends EwsConnectorProxyMonitoringBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    EwsConnectorProxyMonitoringMethodDescriptorSupplier(java.lang.String methodName) {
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
      synchronized (EwsConnectorProxyMonitoringGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new EwsConnectorProxyMonitoringFileDescriptorSupplier())
              .addMethod(getGetMetricsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
