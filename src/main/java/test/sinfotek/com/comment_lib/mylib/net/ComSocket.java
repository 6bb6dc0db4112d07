/*
 * Sends UTF-8 text to a TCP endpoint over Netty and reports results to an Android Handler. Each
 * constructor sets up one Bootstrap whose pipeline splits replies on line breaks, decodes them and
 * passes each line to the inner ReadHandler. ReadHandler posts each line as a Message with the
 * configured what code. communicate opens a new connection per call on a background thread, and
 * failures, read timeouts and connect timeouts are posted as empty messages with codes 404, 405 or
 * 406. setMessageType and setPort change the code and the target for later calls, and closeSocket
 * shuts down the shared event loop group.
 */
package test.sinfotek.com.comment_lib.mylib.net;

import android.os.Handler;
import android.os.Message;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.ReadTimeoutException;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public class ComSocket {

    private int port = 9831;
    private Handler handler;
    /**
     * The what value for reply messages; -1 until setMessageType is called.
     */
    private int msgWhat = -1;
    /**
     * Default host, used by setPort and by the second constructor when its ip argument is null.
     */
    private String ip = "203.0.113.10";
   private NioEventLoopGroup group;
   private ReadHandler readHandler;
   private ChannelPipeline pipeline;
   private Bootstrap bootstrap;
   private InetSocketAddress inetSocketAddress;


    public ComSocket(int port, Handler handler){
        this.port =port;
        this.handler = handler;
        if (group==null) {
            group = new NioEventLoopGroup();
        }

        if (readHandler==null) {
            readHandler = new ReadHandler();
        }
        if (bootstrap==null) {
            bootstrap = new Bootstrap();
        }
        if (readHandler==null) {
            readHandler = new ReadHandler();
        }

        // This constructor uses a literal host rather than the ip field, and both hold the same
        // value.
        inetSocketAddress = new InetSocketAddress("203.0.113.10", port);

        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.channel(NioSocketChannel.class);
        // In this variant connect attempts give up after 10 * 1000 = 10000 ms.
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10 * 1000);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                // A local variable, so with this constructor the pipeline field stays null.
                ChannelPipeline pipeline = ch.pipeline();
                pipeline.addLast("framer", new DelimiterBasedFrameDecoder(
                        Integer.MAX_VALUE, Delimiters.lineDelimiter()));
                pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                // Sixty seconds with no inbound data raise ReadTimeoutException, which ReadHandler
                // maps to code 405.
                pipeline.addLast("readtime", new ReadTimeoutHandler(60, TimeUnit.SECONDS));
                // The same ReadHandler instance goes into every channel, which its @Sharable
                // annotation allows.
                pipeline.addLast("handler",readHandler);
            }
        });
        bootstrap.group(group);

    }

    public ComSocket(int port, String ip,Handler handler) {
        this.port = port;
        this.handler = handler;

        if (group==null) {
            group = new NioEventLoopGroup();
        }
        if (readHandler==null) {
            readHandler = new ReadHandler();
        }
        if (bootstrap==null) {
            bootstrap = new Bootstrap();
        }
        if (readHandler==null) {
            readHandler = new ReadHandler();
        }
        if(ip!=null){//设置默认ip
            this.ip=ip;
        }
        // Always null inside a constructor, so the address is built from this.ip, which already
        // holds the argument or the default.
        if (inetSocketAddress==null) {
            inetSocketAddress =  new InetSocketAddress(this.ip,port);
        }
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.channel(NioSocketChannel.class);
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 2 * 60 * 1000);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                pipeline = ch.pipeline();
                // Each handler is added only if no handler of that name exists yet; on a new
                // channel's pipeline none of the five names is present, so all five are added.
                if (pipeline.get("framer")==null) {
                    pipeline.addLast("framer", new DelimiterBasedFrameDecoder(
                            Integer.MAX_VALUE, Delimiters.lineDelimiter()));
                }
                if (pipeline.get("decoder")==null) {
                    pipeline.addLast("decoder", new StringDecoder(CharsetUtil.UTF_8));
                }
                if (pipeline.get("encoder")==null) {
                    pipeline.addLast("encoder", new StringEncoder(CharsetUtil.UTF_8));
                }
                if (pipeline.get("readtime")==null) {
                    pipeline.addLast("readtime", new ReadTimeoutHandler(2 * 60, TimeUnit.SECONDS));
                }
                if (pipeline.get("handler")==null) {
                    pipeline.addLast("handler",readHandler);
                }
            }

        });
        bootstrap.group(group);
    }


    public void closeSocket(){

        if (group != null) {
            group.shutdownGracefully();
        }

    }

    /**
     * 发送数据
     *
     * @param message
     */
    public synchronized void communicate(final String message) {
        // The lock is held only while the thread is started; connecting and writing run
        // unsynchronized on the new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    // sync() blocks this worker thread until the connect finishes and rethrows a
                    // connect failure into the catch block.
                    Channel channel = bootstrap.connect(inetSocketAddress)
                            .addListener(new ChannelFutureListener() {
                                @Override
                                public void operationComplete(ChannelFuture future) {

                                }
                            }).sync()
                            .channel();
                    channel.writeAndFlush(message);
                    // Replies arrive later through ReadHandler on Netty's event loop, not on this
                    // thread.
                    channel.read();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors are sorted by matching type names in the toString text, in the order
                    // below. For example, the text of io.netty.channel.ConnectTimeoutException
                    // does not contain "ConnectException", so it falls through to 406, and
                    // anything that matches no name maps to 404.
                    String eStr = e.toString();
                    if (eStr.contains("ConnectException")){
                        handler.sendEmptyMessage(404);

                    }else if (eStr.contains("ReadTimeoutException")){
                        handler.sendEmptyMessage(405);

                    }else if (eStr.contains("ConnectTimeoutException")){
                        handler.sendEmptyMessage(406);

                    }else {
                        handler.sendEmptyMessage(404);
                    }

                }

            }
        }).start();
    }

    /**
     * Only the negation of isSocketClosed: it reflects whether the group is shut down, not whether
     * any channel is open.
     */
    public boolean isConnected(){
        return !group.isShutdown();
    }

    public boolean isSocketClosed(){
        return group.isShutdown();
    }

    /**
     * Marked sharable so this one instance may sit in the pipeline of every connection the
     * bootstrap creates.
     */
    @ChannelHandler.Sharable
    private class ReadHandler extends SimpleChannelInboundHandler<String> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            // Each decoded line becomes one Message taken from the pool by obtain, and it is
            // handled on the Handler's looper thread.
            Message message = Message.obtain();
            message.what = msgWhat;
            message.obj = msg;
            handler.sendMessage(message);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            // Read timeouts map to 405 and any other pipeline error maps to 404, the same codes
            // communicate uses.
            handler.sendEmptyMessage(cause instanceof ReadTimeoutException ? 405 : 404);
        }
    }

    public void setMessageType(int msgType) {
        this.msgWhat = msgType;
    }

public void setPort(int port) {
    this.port = port;
    // Rebuilds the address so the next communicate call uses the new port together with the
    // current ip field.
    inetSocketAddress = new InetSocketAddress(ip, port);
}

}
